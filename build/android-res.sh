#!/usr/bin/env bash
# Android resource + AAR step for a plain-Maven build (called by exec-maven-plugin in generate-sources).
#   usage: android-res.sh BASEDIR TARGETDIR APP_PACKAGE
# Input : target/aar/main-files/*.aar and target/aar/test-files/*.aar (copied by maven-dependency-plugin)
# Output: target/classes/...             AAR classes.jar (+ libs/*.jar) extracted (compile + test class path)
#         target/test-classes/...        test-only AAR classes (androidx.test:monitor, ...)
#         target/generated-sources/aapt  R.java for the app package and every library package with resources
#         target/android/resources.ap_   compiled resources (resources.arsc + binary xml + manifest)
#         target/test-classes/com/android/tools/test_config.properties   (read by Robolectric)
set -euo pipefail
base=$(cd "$1" && pwd); target=$2; pkg=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aar=$target/aar
out=$target/android
gen=$target/generated-sources/aapt
mkdir -p "$target/classes" "$target/test-classes" "$out" "$gen"

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# ---- 0. unzip the AAR files copied by maven-dependency-plugin (copy-dependencies) ----
for kind in main test; do
  [ -d "$aar/$kind-files" ] || continue
  for f in "$aar/$kind-files"/*.aar; do
    [ -f "$f" ] || continue
    # copy-dependencies' excludeScope does not narrow test scope to test-only artifacts: skip main ones here
    [ "$kind" = test ] && [ -f "$aar/main-files/$(basename "$f")" ] && continue
    d=$aar/$kind/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
  done
done

# ---- 1. AAR classes onto the class path (once per clean build) ----
unz() { unzip -qqo "$@" 2>/dev/null || [ $? -eq 11 ]; }   # 11 = an -x pattern matched nothing
extract() { # dir-of-unpacked-aars dest
  local d j
  for d in "$1"/*/; do
    [ -f "$d/classes.jar" ] && unz "$d/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version' 'module-info.class' 'META-INF/versions/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'; done
  done
  return 0
}
aarlist=$(ls "$aar/main-files" "$aar/test-files" 2>/dev/null || true)
if [ ! -f "$out/classes.stamp" ] || [ "$aarlist" != "$(cat "$out/classes.stamp")" ]; then
  extract "$aar/main" "$target/classes"
  [ -d "$aar/test" ] && extract "$aar/test" "$target/test-classes"
  printf '%s' "$aarlist" > "$out/classes.stamp"      # a removed library leaves its classes behind: mvn clean
fi

# ---- skip the resource step when nothing it reads changed since the last run ----
mkdir -p "$base/src/main/res"
if [ -f "$out/resources.ap_" ] && [ -f "$target/test-classes/com/android/tools/test_config.properties" ] && [ -d "$gen" ] \
   && [ "$aarlist" = "$(cat "$out/res.stamp" 2>/dev/null)" ] \
   && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$aar/main-files" "$(dirname "$0")" \
              $( [ -d "$base/src/main/assets" ] && echo "$base/src/main/assets" ) -newer "$out/resources.ap_" -print -quit)" ]; then
  echo "android-res.sh: resources up to date"; exit 0
fi

# ---- 2. library res folders, made digestible for aapt 10 (API 29) ----
rm -f "$out/res.stamp"   # written again at the end: a run that stops half-way is not taken as up to date
# aapt 10 knows no framework attribute/resource newer than API 29 and none of aapt2's extensions.
# Each library's res/ is copied to target/android/res/<lib>/ without its -v30+ qualifier folders
# (material's values-v31/color-v31/values-v34 name @android:color/system_* etc.); aapt-compat.pl then
# rewrites the copies (macros, <id/>, lStar, fraction dimens, duplicate styleable attrs: see that file).
libres=$out/res
rm -rf "$libres"; mkdir -p "$libres"
S_ARGS=(); PKGS=()
manifest_pkg() { [ -f "$1" ] || return 0; sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
for d in "$aar"/main/*/; do
  name=$(basename "$d")
  p=$(manifest_pkg "$d/AndroidManifest.xml")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    mkdir -p "$libres/$name"
    for rd in "$d"/res/*/; do
      q=$(basename "$rd")
      if [[ $q =~ -v([0-9]+)($|-) ]] && (( BASH_REMATCH[1] > 29 )); then continue; fi
      cp -r "$rd" "$libres/$name/$q"
    done
    S_ARGS+=(-S "$libres/$name")
  fi
  # an R class for every library that has resources (its classes.jar refers to <pkg>.R)
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then PKGS+=("$p"); fi
done

# app res: staged copy, because aapt 29 has no 'navigation' resource type ("invalid resource directory name").
# res/navigation/*.xml become res/xml/*.xml, @navigation/ references become @xml/, and R.navigation is added below
# as an alias of those R.xml ids.
appres=$out/app-res
rm -rf "$appres"; cp -r "$base/src/main/res" "$appres"
NAVS=()
if [ -d "$appres/navigation" ]; then
  mkdir -p "$appres/xml"
  for f in "$appres"/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$appres/xml/"; done
  rmdir "$appres/navigation"
  (grep -rlZ '@navigation/' "$appres" || true) | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
fi

perl "$(dirname "$0")/aapt-compat.pl" "$libres" "$appres"

# priority: app res first, then libraries; material before the rest so its overrides win
ORDERED=(); REST=()
for ((i=1; i<${#S_ARGS[@]}; i+=2)); do
  case "${S_ARGS[$i]}" in */material-*) ORDERED+=(-S "${S_ARGS[$i]}");; *) REST+=(-S "${S_ARGS[$i]}");; esac
done
extra=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$pkg" | paste -sd: -)

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rm -rf "$gen"; mkdir -p "$gen"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$appres" "${ORDERED[@]}" "${REST[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$gen" \
  --custom-package "$pkg" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"

# aapt writes a javadoc block per field (125 MB for 44 packages): strip comments to speed up javac/kotlinc
find "$gen" -name R.java -print0 | xargs -0 -r -P4 -n8 perl -0pi -e 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'

# R.styleable.*_android_lStar (dropped above, still read by androidx.core classes) = *_lStar
find "$gen" -name R.java -print0 | xargs -0 -r perl -0pi -e \
  's{(\s*)public static (final )?int (\w+)_lStar\s*=\s*(\d+);}{ my $l=$&; (index($_,"$3_android_lStar") >= 0) ? $l : "$l$1public static $2int $3_android_lStar=$4;" }ge'

# R.navigation alias class in the app's R.java
if [ ${#NAVS[@]} -gt 0 ]; then
  rjava=$gen/${pkg//.//}/R.java
  body=""
  for n in "${NAVS[@]}"; do
    id=$(awk '/public static final class xml \{/{x=1} x&&/^        \}/{x=0} x' "$rjava" | sed -n "s/.*public static final int $n=\(0x[0-9a-f]*\);.*/\1/p")
    body+="        public static final int $n=$id;"$'\n'
  done
  # insert before the last closing brace of the file
  head -n -1 "$rjava" > "$rjava.tmp"
  printf '    public static final class navigation {\n%s    }\n}\n' "$body" >> "$rjava.tmp"
  mv "$rjava.tmp" "$rjava"
fi

# ---- 3. tell Robolectric where the binary resources are ----
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
EOF
printf '%s' "$aarlist" > "$out/res.stamp"
echo "android-res.sh: R for $pkg + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages; $(( ${#S_ARGS[@]} / 2 )) library res dirs"
