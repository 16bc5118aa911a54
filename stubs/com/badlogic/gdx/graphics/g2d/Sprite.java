// Stand-in for libGDX 0.9's Sprite: the game declares fields of this type and never uses them.
package com.badlogic.gdx.graphics.g2d;

public class Sprite {
}
