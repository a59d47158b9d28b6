#!/usr/bin/env bash
# Compiles the tree in a private build folder and prints the compiler's errors (only those in the given sources, when
# some are given). The build holds the sources that compiled at the last fixpoint (IN_BUILD, a list of paths under
# src/main/java; without it, all but build/left-out.txt) plus the given paths (files or folder prefixes).
# Usage: BUILD_NAME=me [IN_BUILD=/tmp/team/in-build.txt] bash build/check.sh [path | folder prefix] ...
set -uo pipefail
name=${BUILD_NAME:-check}; dir=/tmp/build-$name; mkdir -p "$dir"
list="$dir/left-out.txt"; inb=${IN_BUILD:-/tmp/team/in-build.txt}
if [ -f "$inb" ]; then
  (cd src/main/java && find . -name '*.java' -o -name '*.kt' | sed 's#^\./##' | sort) | comm -23 - <(sort "$inb") > "$list"
else
  cut -f1 build/left-out.txt > "$list"
fi
for p in "$@"; do grep -v -F -- "$p" "$list" > "$list.tmp"; mv "$list.tmp" "$list"; done
# takes the first of 4 build slots that is free (at most 4 builds at once)
until exec 9>/tmp/mvn-slot-$((i=(${i:-0}+1)%4)).lock && flock -n 9; do sleep 2; done
mvn -B -o -q compile -DskipTests -Dbuild.dir="$dir/target" -Dleft.out.file="$list" > "$dir/build.log" 2>&1
rc=$?
errs=$(grep -E '^\[ERROR\] (file://)?/' "$dir/build.log" | sed -E 's#^\[ERROR\] (file://)?[^ ]*/src-main/##')
if [ $# -gt 0 ]; then pat=$(printf '%s\n' "$@"); printf '%s\n' "$errs" | grep -F -- "$pat"; else printf '%s\n' "$errs"; fi
grep -q "exec returned" "$dir/build.log" && echo "aapt failed: run aapt by hand to see why (see RULES)"
echo "exit $rc; errors in all: $(printf '%s\n' "$errs" | grep -c .); full log: $dir/build.log"
