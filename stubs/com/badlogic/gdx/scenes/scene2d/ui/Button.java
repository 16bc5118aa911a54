// Stand-in for libGDX 0.9's scene2d.ui Button: the game declares fields of this type and never
// uses them.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Button {
}
