#!/usr/bin/env bash
# Explodes the AARs that Maven copied, then runs aapt: R classes for the app and its libraries,
# and the resource APK that Robolectric loads. Called by the pom (antrun) with the base and build dirs.
set -euo pipefail
BASEDIR=$1; BUILD=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for scope in main test; do
  rm -rf "$BUILD/aars/$scope"; mkdir -p "$BUILD/aars/$scope"
  for aar in "$BUILD/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="$BUILD/aars/$scope/$(basename "$aar" .aar)"; mkdir -p "$d" && (cd "$d" && "$JAR" xf "$aar")
  done
done
GEN=$BUILD/generated-sources/r; OUT=$BUILD/aapt; rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"
res_args=(-S "$BASEDIR/src/main/res"); asset_args=(); pkgs=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args+=(-A "$BASEDIR/src/main/assets")
while IFS= read -r dir; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done < <(find "$BUILD/aars/main" -mindepth 1 -maxdepth 1 -type d | LC_ALL=C sort)
aapt package -f --auto-add-overlay --no-version-vectors -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" -m -J "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$OUT/resources.ap_"
# The app keeps its own com.ixreren.antworker.Manifest class; aapt's copy would stand twice.
rm -f "$GEN/com/ixreren/antworker/Manifest.java"
