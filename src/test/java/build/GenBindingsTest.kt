package build

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** scripts/gen-bindings.pl run on two small layouts: one includes the other, a <merge>. */
class GenBindingsTest {

    private val bindings: Map<String, String> by lazy {
        val dir = Files.createTempDirectory("bindings").toFile()
        File(dir, "res/layout").apply { mkdirs() }.let {
            File(it, "fragment_home.xml").writeText(
                """<androidx.constraintlayout.widget.ConstraintLayout xmlns:android="http://schemas.android.com/apk/res/android"
                     android:id="@+id/home_root">
                     <!-- <Button android:id="@+id/old_button"/> -->
                     <TextView android:id="@+id/tv_title"/>
                     <LinearLayout><View android:id="@id/divider"/></LinearLayout>
                     <view class="androidx.recyclerview.widget.RecyclerView" android:id="@+id/media_list"/>
                     <include layout="@layout/toolbar_actions" android:id="@+id/toolbar"/>
                   </androidx.constraintlayout.widget.ConstraintLayout>"""
            )
            File(it, "toolbar_actions.xml").writeText(
                """<merge xmlns:android="http://schemas.android.com/apk/res/android"><ImageButton android:id="@+id/btn_back"/></merge>"""
            )
        }
        val process = ProcessBuilder("perl", "scripts/gen-bindings.pl", "app.test", "$dir/res", "$dir/out").inheritIO().start()
        assertEquals(0, process.waitFor())
        File(dir, "out/app/test/databinding").listFiles()!!.associate { it.name to it.readText() }.also { dir.deleteRecursively() }
    }

    private fun fields(java: String) = Regex("public final (\\S+) (\\w+);").findAll(java).map { it.groupValues[2] to it.groupValues[1] }.toList()

    @Test
    fun layoutGivesOneFieldPerIdAndTheIncludedLayoutsBinding() {
        assertEquals(setOf("FragmentHomeBinding.java", "ToolbarActionsBinding.java"), bindings.keys)
        val home = bindings.getValue("FragmentHomeBinding.java")
        assertTrue(home.contains("public final class FragmentHomeBinding implements ViewBinding"))
        assertEquals(
            listOf(
                "homeRoot" to "androidx.constraintlayout.widget.ConstraintLayout", "tvTitle" to "android.widget.TextView",
                "divider" to "android.view.View", "mediaList" to "androidx.recyclerview.widget.RecyclerView",
                "toolbar" to "ToolbarActionsBinding"
            ),
            fields(home)
        )
        assertTrue(home.contains("id = R.id.tv_title;\n      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);"))
        assertTrue(home.contains("ToolbarActionsBinding binding_toolbar = ToolbarActionsBinding.bind(rootView);"))
        assertTrue(home.contains("throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));"))
    }

    @Test
    fun mergeLayoutInflatesIntoItsParentAndHasAViewRoot() {
        val merge = bindings.getValue("ToolbarActionsBinding.java")
        assertEquals(listOf("btnBack" to "android.widget.ImageButton"), fields(merge))
        assertTrue(merge.contains("private final android.view.View rootView;"))
        assertTrue(merge.contains("inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)"))
        assertFalse(merge.contains("boolean attachToParent"))
    }
}
