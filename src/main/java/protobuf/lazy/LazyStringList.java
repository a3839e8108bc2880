/*
 * List contract for strings that can also be stored, added and read in raw, undecoded form.
 */
package protobuf.lazy;

import java.util.List;

public interface LazyStringList
        extends List {

    Object getRaw(int index);

    void addByteString(ByteString byteString);

    List<?> asUnmodifiableList();

    LazyStringList getUnmodifiableView();
}
