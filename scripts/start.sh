#!/bin/sh
# Starts the program: Robolectric launches com.dalneren.mind.MainActivity and the screen's PNG is
# written to target/screenshots/start.png.
set -e
cd "$(dirname "$0")/.."
sh scripts/prepare-aars.sh
mvn -B -q test -Dtest=MainActivityTest -Dsurefire.failIfNoSpecifiedTests=false
ls -l target/screenshots/start.png
