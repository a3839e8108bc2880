#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
#  1. unpacks each library AAR; its classes go to target/classes (test AARs: target/test-classes);
#  2. rewrites the AARs' res for Debian's aapt (v1), which predates some aapt2 forms;
#  3. builds a stub apk holding the framework attributes newer than Debian's framework-res.apk,
#     with the ids that the android-all jar gives them;
#  4. runs aapt over the app's res and every library's res: R.java for the app's package and each
#     library package, and target/resources.apk, which Robolectric loads;
#  5. writes the view-binding classes of the app's layouts (scripts/gen-bindings.pl).
# Usage: aapt-res.sh <target dir> <android-all jar>
set -euo pipefail

TARGET=$1
ANDROID_ALL=$2
BASE=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=$TARGET/aars
R_OUT=$TARGET/generated-sources/r
STUB=$TARGET/framework-stub

rm -rf "$AARS" "$R_OUT"
mkdir -p "$AARS" "$R_OUT" "$TARGET/classes" "$TARGET/test-classes"

unpack() { # <aar> <classes dir>
    local aar=$1 out=$AARS/$(basename "$1" .aar)
    unzip -q -o "$aar" -d "$out"
    if [ -f "$out/classes.jar" ]; then unzip -q -o "$out/classes.jar" -d "$2"; fi
    for jar in "$out"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}

for aar in "$TARGET"/aar-files/main/*.aar; do unpack "$aar" "$TARGET/classes"; done
if ls "$TARGET"/aar-files/test/*.aar >/dev/null 2>&1; then
    for aar in "$TARGET"/aar-files/test/*.aar; do unpack "$aar" "$TARGET/test-classes"; done
fi

# aapt v1 rewrites, on the libraries' res only.
RES_DIRS=()
PACKAGES=()
for dir in "$AARS"/*/; do
    dir=${dir%/}
    if [ -f "$TARGET/aar-files/test/$(basename "$dir").aar" ]; then continue; fi
    res=$dir/res
    has_res=false
    if [ -d "$res" ] && [ -n "$(ls -A "$res")" ]; then
        has_res=true
        rm -rf "$res"/*-v3[0-9]*
        find "$res" -path '*/values*/*.xml' -exec perl -0pi -e '
            s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
            s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
            s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
            s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
            s{<dimen\s+name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
        ' {} +
        find "$res" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \) \
            -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
        perl "$BASE/scripts/expand-macros.pl" "$res"
        RES_DIRS+=(-S "$res")
    fi
    if [ "$has_res" = true ] || [ -s "$dir/R.txt" ]; then
        pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")
        PACKAGES+=("$pkg")
    fi
done

# Framework attributes newer than framework-res.apk (API 29), with their real ids.
if [ ! -f "$STUB/stub.apk" ]; then
    rm -rf "$STUB"
    mkdir -p "$STUB/res/values"
    highest=$(aapt dump resources "$FRAMEWORK" 2>/dev/null \
        | perl -ne 'print hex($1), "\n" if /spec resource 0x(0101[0-9a-f]{4}) android:attr\//' | sort -n | tail -1)
    {
        echo '<?xml version="1.0" encoding="utf-8"?>'
        echo '<resources>'
        javap -constants -cp "$ANDROID_ALL" 'android.R$attr' \
            | perl -ne 'printf "    <attr name=\"%s\"/>\n    <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $1, $2
                if /int (\w+) = (\d+);/ && $2 > '"$highest"
        echo '</resources>'
    } > "$STUB/res/values/public.xml"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
    aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/stub.apk"
fi

ASSETS=()
if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
set +e
aapt package -f -m --auto-add-overlay \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -S "$BASE/src/main/res" "${RES_DIRS[@]}" "${ASSETS[@]}" \
    -I "$FRAMEWORK" -I "$STUB/stub.apk" \
    -J "$R_OUT" --extra-packages "$EXTRA" \
    -F "$TARGET/resources.apk" 2>&1 | grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount'
status=${PIPESTATUS[0]}
set -e
[ "$status" -eq 0 ] || exit "$status"

APP_PACKAGE=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$BASE/src/main/AndroidManifest.xml")
perl "$BASE/scripts/gen-bindings.pl" "$APP_PACKAGE" "$BASE/src/main/res" "$R_OUT"
