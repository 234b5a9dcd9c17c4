#!/usr/bin/env bash
# Maven's generate-sources step (pom.xml): unpacks the AARs that copy-dependencies put in
# <build dir>/aars, puts their classes on the class path (<build dir>/classes), makes R.java
# and the binary resources with Debian's aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
out=${1:-$root/target}
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/assets"

res_args=(-S "$root/src/main/res")
packages=(base)
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"; done
    # aapt v1 reads neither aapt2's short id form nor a format on an android: attribute in a styleable
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
  fi
  if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

assets="$root/src/main/assets"
[ -d "$assets" ] || assets="$out/assets"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" -A "$assets" \
  -J "$out/generated-sources/r" --custom-package com.jaltador.blackhead \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$assets
android_custom_package=com.jaltador.blackhead
EOF
