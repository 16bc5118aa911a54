// Stand-in for libGDX 0.9's FPSLogger: the game makes one and never calls it.
package com.badlogic.gdx.graphics;

public class FPSLogger {
}
