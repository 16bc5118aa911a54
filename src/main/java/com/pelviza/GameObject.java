/*
 * Holds the shared, package-visible state of one on-screen game entity, such as position, size,
 * motion, animation, UI widgets, particle effect and several hit flags, which other game code
 * reads and writes directly. Three methods do overlap tests against this object's rectangle, whose
 * corner is (x, y) and whose extent is width by height: one against a scene2d Image, one against
 * another GameObject, and one against a point. None of them changes any field. Each returns true
 * only when both the horizontal and the vertical test pass.
 */
package com.pelviza;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class GameObject {
	
	int id;
	Sprite spr;
	int count;
	int idEnd;
	float x, y, width, height, radius, size;
	float xStart, yStart;
	float jump;
	float place;
	float incPower;
	float speed;  
	int dx, dy;
	int frame, frames;
	int frameX, frameY;
	int framesX, framesY;
	float power;
	float armor, armorMax;
	int score;
	int price;
	int countWay, countAni;
	float way;
	float scaleX, scaleY;
	float angle;
	float angleStep;
	int  type;
	boolean hit;
	boolean sensor;
	boolean active;
	boolean killed;
	float speedRot;
	String name;
	String nameUniq;
	String nameType;
	String owner;
	String dir;
	int powerCost;
	float forceX, forceY;	
	boolean remove;
	boolean checkDelete;
	
	boolean destroy;
	boolean selected;
	boolean enable;
	boolean start;
	boolean end;
	String textPlace;
	String textUser;
	String textScores;
	
	boolean buttonMode;
	boolean move;
	boolean pressed; 

	Animation ani;
	
	Button btn;
	Image img;
	Image imgPower;
	Image imgPowerBG;
	Label lbl;
	
	ParticleEffect parEffect;
	
	float wEmitter;
	
	float powerMax;
	float pausePower;
	float countPausePower;
	boolean hitGreenBox;
	boolean hitWood;
	boolean hitAtm;
	boolean hitMetal;
	boolean hitSpring;	
	boolean hitOnce;
	float hitPower;
		
	float velX, velY;
	
	/**
	 * Axis-aligned rectangle overlap with the Image's x, y, width and height. Touching edges do
	 * not count, because every comparison against the far edge is strict. For example, x=0 and
	 * width=10 against act.x=10 gives no horizontal hit, but act.x=9 does.
	 */
	public boolean hitTestActor(Image act) {
        boolean result = false;
        boolean hit_x = false;
        boolean hit_y = false;        
        
        if(x <= act.x && (x+ width) > act.x) hit_x = true;
        if((x > act.x) && ((act.x + act.width) > x))  hit_x = true;
        if((y > act.y) && ((act.y + act.height) > y)) hit_y = true; 
        if((y <= act.y) && ((y + height) > act.y)) hit_y = true; 
        if(hit_x && hit_y) result = true;
        
                
        return result;
	}
	
	
	public boolean hitTestObject(GameObject obj) {
        boolean result = false;
        boolean hit_x = false;
        boolean hit_y = false;        

        	// The horizontal hit passes when this x lies strictly inside obj.x ± obj.width, or
        	// when this object's span covers that whole band. For example, obj.x=100 and
        	// obj.width=20 make the band 80 to 120, so x=90 hits.
        	if(x < (obj.x - obj.width)&& (x+width) > (obj.x+obj.width)) hit_x = true;
        if(x > (obj.x - obj.width) && x < (obj.x + obj.width))  hit_x = true;

        // The vertical test uses the same band rule with obj.y ± obj.height.
        if(y > obj.y - obj.height && y < obj.y+ obj.height) hit_y = true; 
        if(y < obj.y - obj.height && (y + height) > (obj.y+obj.height)) hit_y = true; 
        
        if(hit_x && hit_y) result = true;
        
        return result;
	}
	
	/**
	 * The point must lie strictly inside the rectangle. With x=10 and width=5, x2=10 and x2=15
	 * both miss, and x2=12 hits.
	 */
	public boolean hitTestPos(int x2, int y2) {
        boolean result = false;

        boolean hit_x = false;
        boolean hit_y = false;        
        
        if((x2> x) && (x2 < (x + width)))  hit_x = true;
        if((y2 < (y + height)) && (y2 > y))  hit_y = true; 
        
        if(hit_x && hit_y) result = true;
        
        return result;
	}

}
