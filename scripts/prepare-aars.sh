#!/bin/sh
# Pre-step of the build (the README's commands run it; again whenever deps/pom.template.xml changes):
#  1. resolve the AAR dependency closure with Maven (Gradle-like highest-version-wins) into
#     deps/closure.txt, unless it was resolved from this very template (deps/template.sha1);
#  2. unpack every AAR: classes.jar -> project-local Maven repo aar-repo
#     (groupId prefixed with "aar."), res/ + manifest -> aar-work (for aapt);
#     aggregator POMs local.robo.deps:android-main / android-test list the flat closure.
set -e
cd "$(dirname "$0")"
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ]; then apt-get update -qq && apt-get install -y -qq aapt android-framework-res
  else echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; fi
fi
template=$(sha1sum < ../deps/pom.template.xml)
if [ ! -f ../deps/closure.txt ] || [ "$template" != "$(cat ../deps/template.sha1 2>/dev/null)" ]; then
  python3 resolve_closure.py
  echo "$template" > ../deps/template.sha1
fi
closure=$(sha1sum < ../deps/closure.txt)
if [ ! -f ../aar-work/aars.txt ] || [ "$closure" != "$(cat ../aar-work/closure.sha1 2>/dev/null)" ]; then
  python3 build_local_repo.py
  # the aggregator POMs keep version 1: drop Maven's cached copy so that the new closure is read
  rm -rf "$HOME/.m2/repository/local/robo/deps"
  echo "$closure" > ../aar-work/closure.sha1
fi
