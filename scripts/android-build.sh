#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, then makes every R class and the resource package with
# Debian's aapt, and writes the file through which Robolectric finds the app.
# Usage: android-build.sh <maven target folder>
set -euo pipefail

target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$aar/jars" "$aar/classes" "$aar/unpacked"
mkdir -p "$aar/jars" "$aar/classes" "$aar/unpacked" "$target/generated-sources/r"

res_args=()
packages=()
for file in "$aar"/files/*.aar; do
    name=$(basename "$file" .aar)
    dir=$aar/unpacked/$name
    unzip -q -o "$file" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        cp "$dir/classes.jar" "$aar/jars/$name.jar"
        unzip -q -o "$dir/classes.jar" -d "$aar/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf "$aar/classes/META-INF"

# Each own package that imports its own R.
packages+=(
    com.basic.zhaogang.zgbasiccomponentproject
    com.android.zg.homebusiness
    com.android.zg.menuselect
    com.elririx.zgbase
    com.elririx.zguicomponent
    com.zg.storesbusiness
    com.zg.zghybridcomponent
    elririx.com.mybusiness
    elririx.com.reportbusiness
    elririx.com.zgbacklogbusiness
    zg.android.com.classify
    zg.com.android.login
)
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" \
    -A "$root/src/main/assets" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"

# The app's Manifest class (its permission names) is checked in: keep that one.
for manifest in $(cd "$target/generated-sources/r" && find . -name Manifest.java); do
    if [ -f "$root/src/main/java/$manifest" ]; then
        rm "$target/generated-sources/r/$manifest"
    fi
done

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.basic.elririx.zgbasiccomponentproject
EOF
