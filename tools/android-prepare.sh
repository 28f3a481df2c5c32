#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): unpacks the AAR libraries that Maven copied to
# target/aar/{main,test}, puts their classes on the class path (target/classes, target/test-classes),
# rewrites the ones built against the old android.support libraries to androidx (jarjar, layout XML),
# fixes library values that Debian's aapt v1 can't read, and runs aapt once: R for the app and every
# library package, and target/resources.ap_ with test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
packages=()
mkdir -p $T/aar/r
res=()
# The libraries are unpacked again only when the pom or these tools changed.
fresh=yes
for f in pom.xml tools/*; do [ $T/aar/x/.done -nt "$f" ] || fresh=no; done
[ -d $T/classes/androidx ] || fresh=no
[ $fresh = yes ] || rm -rf $T/aar/x $T/aar/res
mkdir -p $T/classes $T/test-classes $T/aar/x $T/aar/res/ids/values $T/generated-sources/r

for scope in main test; do
    [ $fresh = yes ] && break
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    for aar in $T/aar/$scope/*.aar; do
        n=$(basename "$aar" .aar); d=$T/aar/x/$n
        unzip -q -o "$aar" -d "$d"
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] || continue
            # Built against android.support (and not itself holding those classes): rewrite to androidx.
            if unzip -p "$j" | grep -ac 'android/support/' >/dev/null && ! unzip -l "$j" | grep -c ' android/support/' >/dev/null; then
                java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process tools/support-to-androidx.rules "$j" "$j.x"
                mv "$j.x" "$j"
            fi
            unzip -q -o "$j" -d "$out" -x 'META-INF/*' >/dev/null
        done
        [ $scope = main ] || continue
        if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
            cp -r "$d/res" $T/aar/res/$n
            find $T/aar/res/$n -name '*.xml' -print0 | xargs -0 sed -i -E \
                -e 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g' \
                -e 's/android\.support\.v7\.widget\./androidx.appcompat.widget./g' \
                -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g'
            find $T/aar/res/$n -path '*/values*/*.xml' -print0 | xargs -0 perl -0pi -e \
                's{(<declare-styleable.*?</declare-styleable>)}{my $s=$1; $s=~s{(<attr\b[^>]*>)}{my $a=$1; $a=~s/\s+format="[^"]*"// if $a=~/name="android:/; $a}ge; $s}gse'
        fi
    done
done
touch $T/aar/x/.done
for d in $T/aar/res/*; do
    [ "$d" = $T/aar/res/ids ] || res+=(-S "$d")
done
for d in $T/aar/x/*; do
    if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done

# Forward @id references between libraries: declare every library id once.
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    cat $T/aar/x/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}' | sort -u | sed 's/.*/    <item type="id" name="&"\/>/'
    echo '</resources>'
} > $T/aar/res/ids/values/ids.xml

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I $FW \
    -S src/main/res "${res[@]}" -S $T/aar/res/ids "${assets[@]}" \
    -J $T/aar/r --extra-packages "$extra" -F $T/resources.ap_
# Only changed R files are copied, so javac's stale check sees no change when the resources stay.
(cd $T/aar/r && find . -name R.java) | while read -r f; do
    cmp -s "$T/aar/r/$f" "$T/generated-sources/r/$f" || { mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$T/aar/r/$f" "$T/generated-sources/r/$f"; }
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jalrovo.haitunjijiu
PROPS
