#!/usr/bin/env bash
# Installs the Debian packages that the build calls (aapt, Android's framework resources, unzip)
# when one is missing. Safe to run again.
set -e
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
fi
