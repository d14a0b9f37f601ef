#!/usr/bin/env bash
# Makes assets/kits_preset/sine_piano.zip: kit/<note>_<octave>.wav for the names PianoKeyboard.getKeyFilenames
# asks for (sound.SoundNames x octaves 1..7), sine tones at each key's pitch (C4 = MIDI 60), mono 22050 Hz,
# 8-bit PCM, 0.3 s with a fade-out, plus a 64x64 cover.png.
set -euo pipefail
out=$(realpath "${1:-assets/kits_preset/sine_piano.zip}"); tmp=$(mktemp -d); mkdir "$tmp/kit"
names=(c c_sharp d d_sharp e f f_sharp g g_sharp a a_sharp b)
for x in 1 2 3 4 5 6 7; do for n in "${!names[@]}"; do
  f=$(python3 -c "print(f'{440*2**((12*($x+1)+$n-69)/12):.3f}')")
  ffmpeg -v error -y -f lavfi -i "sine=frequency=$f:sample_rate=22050:duration=0.3" -af "afade=t=out:st=0.05:d=0.25" \
    -ac 1 -c:a pcm_u8 -map_metadata -1 -fflags +bitexact -flags:a +bitexact "$tmp/kit/${names[$n]}_$x.wav"
done; done
ffmpeg -v error -y -f lavfi -i "color=c=0x3F51B5:s=64x64" -frames:v 1 "$tmp/kit/cover.png"
rm -f "$out"; (cd "$tmp" && zip -q -9 -r -X "$out" kit); rm -rf "$tmp"
