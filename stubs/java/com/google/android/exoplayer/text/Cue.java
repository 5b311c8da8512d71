// Stand-in for ExoPlayer 1.x (Cue).
package com.google.android.exoplayer.text;

public class Cue {
}
