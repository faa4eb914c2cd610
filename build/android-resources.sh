#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run from pom.xml in generate-sources:
# unpacks every AAR (copied to <target>/aars) onto the class paths, makes R for the app and for
# each AAR's package with Debian's aapt, writes BuildConfig and the resource apk Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen/co/ralbemex/offrie" "$target/aar"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # Test-only AARs (androidx.test) go on the test class path alone.
    case $name in androidx.test*) classes=$target/test-classes ;; *) classes=$target/classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes" -x "META-INF/*" || [ $? -eq 11 ]; fi
    done
    touch "$dir/.done"
  fi
  case $name in androidx.test*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$pkg")
  fi
done

cat > "$gen/co/ralbemex/offrie/BuildConfig.java" <<JAVA
package co.ralbemex.offrie;

/** Build constants, as an Android build writes them. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "co.ralbemex.offrie";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "qa";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
JAVA

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"

echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
