#!/bin/bash
# Builds the app's resources with Debian's aapt (v1) together with the AARs' resources.
#   usage: aapt-res.sh <module dir>   (reads src/main/AndroidManifest.xml, src/main/res, src/main/assets)
# writes <module>/target/generated-sources/aapt/**/R.java   (app R + one R per AAR package)
#        <module>/target/aapt/resources.ap_                 (compiled resources for Robolectric)
#        <module>/target/generated-test-resources/aapt/com/android/tools/test_config.properties
# Needs: apt-get install aapt android-framework-res; ./install-android-libs.sh run before.
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
MOD=$(cd "${1:-.}" && pwd)
LIBS=$HERE/android-libs/out
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$MOD/src/main/AndroidManifest.xml
RES=$MOD/src/main/res
ASSETS=$MOD/src/main/assets
GEN=$MOD/target/generated-sources/aapt
OUT=$MOD/target/aapt
CFG=$MOD/target/generated-test-resources/aapt/com/android/tools
# one run at a time per checkout: prep-aar-res.py rewrites $LIBS/res29
exec 8>"$LIBS/.aapt.lock"; flock 8
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT" "$CFG" "$ASSETS"
S=()
while read -r d; do S+=(-S "$d"); done < <(python3 "$HERE/prep-aar-res.py" "$LIBS")
# R classes the code names besides the app's: the libraries' (AARs) and those of the stand-ins and
# of zyx.unico.sdk, which all read the app's resources.
PKGS=$(paste -sd: "$LIBS/res-packages.txt"):zyx.unico.sdk:io.rong.imkit:io.rong.imlib:com.faceunity:com.mobile.auth
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$PKGS" -J "$GEN" -M "$MANIFEST" -S "$RES" "${S[@]}" -A "$ASSETS" \
  -I "$FW" -F "$OUT/resources.ap_"
# zyx/unico/sdk/R$drawable.java and R$mipmap.java (fixed ids, pinned by res/values/public.xml) hold
# the binary names of zyx.unico.sdk.R's nested drawable and mipmap classes: leave those two out.
python3 - "$GEN/zyx/unico/sdk/R.java" <<'P'
import re, sys
p = sys.argv[1]; s = open(p).read()
open(p, "w").write(re.sub(r"\n    public static final class (drawable|mipmap) \{.*?\n    \}\n", "\n", s, flags=re.S))
P
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
P
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java, $OUT/resources.ap_"
