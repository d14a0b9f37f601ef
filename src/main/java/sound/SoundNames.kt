package sound

/**
 * Note names of one octave, in pitch order. They are the key buttons' tags in keys_group and, with
 * the octave number, the kit's sample file names ("c_sharp_3.wav").
 */
object SoundNames {
    val names = listOf(
        "c", "c_sharp", "d", "d_sharp", "e", "f",
        "f_sharp", "g", "g_sharp", "a", "a_sharp", "b"
    )
}
