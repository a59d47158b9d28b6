#!/usr/bin/env bash
# Finds the largest set of sources that compiles: builds, moves every file the compiler reports onto
# build/left-out.txt (path relative to src/main/java, a tab, the first error as the reason) together with every file that
# uses one of them (build/closure.py), and repeats.
# Usage: bash build/fixpoint.sh [extra mvn args]   (from the project's root)
set -uo pipefail
LIST=build/left-out.txt; LOG=${LOG:-target/fixpoint.log}
touch "$LIST"; mkdir -p target
for round in $(seq 1 60); do
  mvn -B -o -q compile -DskipTests "$@" > "$LOG" 2>&1 && { echo "round $round: compiles"; exit 0; }
  grep -oE '^\[ERROR\] (file://)?[^ ]*/src-main/[^ :]+\.(kt|java)[:\[][^ ]* .*' "$LOG" |
    sed -E 's#^\[ERROR\] (file://)?[^ ]*/src-main/([^ :]+\.(kt|java))[:\[][^ ]* (.*)#\2\tcompile: \4#' | sort -t$'\t' -k1,1 -u |
    while IFS=$'\t' read -r f why; do [ -f "src/main/java/$f" ] && printf '%s\t%s\n' "$f" "${why:0:170}"; done > target/new.txt
  [ -s target/new.txt ] || { echo "round $round: failed with no file named; see $LOG"; exit 1; }
  echo "round $round: failing, and using them: $(python3 build/closure.py "$LIST" target/new.txt) ($(wc -l < "$LIST") in all)"
done
