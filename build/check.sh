#!/usr/bin/env bash
# Compiles the tree in a private build folder, with the given sources taken off the left-out list, and prints
# the compiler's errors (only those in the given sources, when some are given).
# Usage: BUILD_NAME=me bash build/check.sh [path under src/main/java | folder prefix] ...
set -uo pipefail
name=${BUILD_NAME:-check}; dir=/tmp/build-$name; mkdir -p "$dir"
list="$dir/left-out.txt"; cp build/left-out.txt "$list"
for p in "$@"; do grep -v -F -- "$p" "$list" > "$list.tmp"; mv "$list.tmp" "$list"; done
slot=/tmp/mvn-slot-$(( $(printf '%s' "$name" | cksum | cut -d' ' -f1) % 3 )).lock
flock "$slot" mvn -B -o -q compile -DskipTests -Dbuild.dir="$dir/target" -Dleft.out.file="$list" > "$dir/build.log" 2>&1
rc=$?
errs=$(grep -E '^\[ERROR\] (file://)?/' "$dir/build.log" | sed -E 's#^\[ERROR\] (file://)?[^ ]*/src-main/##')
if [ $# -gt 0 ]; then pat=$(printf '%s\n' "$@"); printf '%s\n' "$errs" | grep -F -- "$pat"; else printf '%s\n' "$errs"; fi
echo "exit $rc; errors in all: $(printf '%s\n' "$errs" | grep -c .); full log: $dir/build.log"
