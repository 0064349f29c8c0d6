#!/usr/bin/env bash
# The app's start: runs the launcher under Robolectric (src/test/java/com/garrilia/aviation/StartApp.kt) and prints
# what it shows.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
