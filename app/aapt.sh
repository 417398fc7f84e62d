#!/bin/bash
# Compiles the app's resources with Debian's aapt: R.java (the app's and each library's package) into
# $3/generated-sources/r, the resource table into $3/resources.ap_, and the config Robolectric reads.
set -e
main=$1; aars=$2; target=$3
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools" "$target/assets"
args=()
while read -r dir; do args+=(-S "$dir"); done < "$aars/res-dirs.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_" --extra-packages "$(cat "$aars/packages.txt")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_merged_resources=$main/res
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.purple.privacy.browser
PROPS
