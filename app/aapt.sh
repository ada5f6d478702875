#!/usr/bin/env bash
# Links src/main/res (and packs src/main/assets) with the served libraries' res/ folders (unpacked by android-libs) through
# Debian's aapt against the API 29 framework, writing the R classes of the app and of each library
# into the app's sources, the linked resources for Robolectric, and Robolectric's test config.
# Library values are copied first with the two spellings that this older aapt can't read rewritten
# (<id name=../> and a format on an android: attribute), and forward @id references in layouts
# made declarations.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd); root=$(dirname "$app"); out=${AAPT_OUT:-$app/target}
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
args=(); pkgs=()
for d in "$root"/android-libs/target/aar/*/; do
  [ -d "$d/res" ] || continue
  res=$out/lib-res/$(basename "$d"); rm -rf "$res"; mkdir -p "$res"; cp -r "$d/res/." "$res"
  find "$res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  find "$res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  args+=(-S "$res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$out/src-in" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -A "$root/src/main/assets" "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I "$framework" -J "$out/src-in" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.jalrabex.arcfox
PROPS
