#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, compiles their resources with the app's
# through Debian's aapt, and tells Robolectric where the resource apk and manifest are.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/gen"
res=() packages=()
for aar in "$t"/aars/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    # The app uses material only as a field type: its classes, not its resources.
    [[ $d == */material-* ]] && continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --min-sdk-version 26 --target-sdk-version 30 -F "$t/resources.ap_" -J "$t/gen" \
    --custom-package "${packages[0]}" --extra-packages "$extra"
javac -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
