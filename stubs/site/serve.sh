#!/usr/bin/env bash
# Serves the kit and loop site stand-in (this folder) at http://localhost:8123/, the address the app's
# settings name (res/values/strings.xml: index_json_url, index_json_url_premium, static_site_url).
# Usage: stubs/site/serve.sh [port]   (foreground; Ctrl-C stops it)
cd "$(dirname "$0")"
exec python3 -m http.server "${1:-8123}" --bind 127.0.0.1 --directory .
