#!/usr/bin/env bash
# Gathers the sources that are in the build into one source root, <build dir>/staged-src, as symbolic links:
# every .java and .kt file under src/main/java and stubs/, less the files named in the exclude list (pom.xml,
# property build.excludes: paths relative to src/main/java or stubs/, one a line). javac and kotlinc read only
# this root, so an excluded file is neither compiled nor read implicitly.
#   stage-sources.sh <basedir> <build dir> <exclude list>
set -euo pipefail
base=$1
out=$2/staged-src
excludes=$(printf '%s\n' "${3:-}" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' -e '/^$/d')
rm -rf "$out"
mkdir -p "$out"
for root in src/main/java stubs; do
  [ -d "$base/$root" ] || continue
  (cd "$base/$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | while read -r f; do
    if [ -n "$excludes" ] && grep -qxF "$f" <<< "$excludes"; then continue; fi
    mkdir -p "$out/$(dirname "$f")"
    ln -s "$base/$root/$f" "$out/$f"
  done
done
