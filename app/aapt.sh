#!/bin/bash
# Compiles the app's and the libraries' resources with Debian's aapt: R.java for the app and for
# every library package (one set of ids) into $2/generated-sources/r, the resources .ap_ into
# $2/resources.ap_, and the test_config.properties through which Robolectric finds them.
set -e
root="$1"
target="$2"
libs="$root/android-libs/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/generated-sources/r" "$target/robolectric-config/com/android/tools"
res_args=(-S "$root/src/main/res")
while read -r dir; do res_args+=(-S "$dir"); done < "$libs/aapt-res.txt"
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
    --auto-add-overlay --extra-packages "$(paste -sd: "$libs/aapt-packages.txt")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.norrara.translate.language.translator.voicetranslator
PROPS
