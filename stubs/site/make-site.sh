#!/usr/bin/env bash
# Builds the data of the kit and loop site stand-in (stands in for the app's online kit/loop site, see
# res/values/strings.xml index_json_url, index_json_url_premium, static_site_url) from nothing but tools:
# note samples (quiet 20 ms 8-bit sines, to stay small) by ffmpeg, kit archives by python zipfile, loop sounds (mp3) and covers by ffmpeg.
# The output is kept in the repository; run this only to rebuild it. Needs ffmpeg and python3.
set -euo pipefail
cd "$(dirname "$0")"
BASE=${SITE_URL:-http://localhost:8123/}
TMP=$(mktemp -d)
trap 'rm -rf "$TMP"' EXIT
NOTES="c c_sharp d d_sharp e f f_sharp g g_sharp a a_sharp b"
ff() { ffmpeg -nostdin -loglevel error -y "$@"; }

# kit <path> <cover colour>
kit() {
  local path=$1 dir=$TMP/$1/kit
  mkdir -p "$dir" kits/$path
  local n=0
  for octave in 1 2 3 4 5 6 7; do
    for note in $NOTES; do
      # MIDI note of C1 is 24; A4 (69) is 440 Hz.
      local freq
      freq=$(python3 -c "print(round(440*2**(($((24 + 12 * (octave - 1) + n % 12))-69)/12),2))")
      ff -f lavfi -i "sine=frequency=$freq:sample_rate=8000:duration=0.02" -af volume=0.1 -ac 1 -c:a pcm_u8 -bitexact -map_metadata -1 "$dir/${note}_$octave.wav"
      n=$((n + 1))
    done
  done
  ff -f lavfi -i "color=c=$2:s=16x16" -frames:v 1 "$dir/cover.png"
  cp "$dir/cover.png" kits/$path/cover.png
  python3 - "$TMP/$path" kits/$path/kit.zip <<'PY'
import os, sys, zipfile
root, out = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED, compresslevel=9) as z:
    for folder, _, files in sorted(os.walk(root)):
        for name in sorted(files):
            full = os.path.join(folder, name)
            z.write(full, os.path.relpath(full, root))
PY
}

loop() {
  mkdir -p loops/$1
  ff -f lavfi -i "sine=frequency=$2:sample_rate=8000:duration=1" -ac 1 -c:a libmp3lame -b:a 8k loops/$1/sound.mp3
  ff -f lavfi -i "color=c=$3:s=16x16" -frames:v 1 -q:v 31 loops/$1/img.jpg
}

# A kit's id is its JSON "path": the app's task list locks online_kit_4 (Grand Piano), no task locks electric-keys.
kit grand-piano black
kit electric-keys navy
cat > kits/index.json <<JSON
[
  {"name": "Grand Piano", "path": "online_kit_4", "coverUrl": "${BASE}kits/grand-piano/cover.png", "zipUrl": "${BASE}kits/grand-piano/kit.zip", "version": "1"}
]
JSON
cat > kits/index_premium.json <<JSON
[
  {"name": "Grand Piano", "path": "online_kit_4", "coverUrl": "${BASE}kits/grand-piano/cover.png", "zipUrl": "${BASE}kits/grand-piano/kit.zip", "version": "1"},
  {"name": "Electric Keys", "path": "electric-keys", "coverUrl": "${BASE}kits/electric-keys/cover.png", "zipUrl": "${BASE}kits/electric-keys/kit.zip", "version": "1"}
]
JSON

loop calm-beat 220 teal
loop night-groove 330 purple
cat > loops/index.json <<JSON
[
  {"path": "calm-beat", "name": "Calm Beat"},
  {"path": "night-groove", "name": "Night Groove"}
]
JSON
