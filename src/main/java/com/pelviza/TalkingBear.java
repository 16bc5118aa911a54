/*
 * Runs a libGDX app in which an animated bear reacts to five action buttons, with help and credits
 * screens built from scene2d groups. create scales layout sizes against an 800-pixel-high
 * reference, loads fonts, textures and audio, and calls InitScreen. InitScreen rebuilds the actors
 * for the current status string; render then advances the stage and, on the game screen, steps the
 * bear's sprite-sheet frames. A background thread started by Talk records 3-second microphone
 * clips, plays them back pitch-shifted, keeps the last ten, and replays a random one in talk mode.
 * That thread shares action, soundPlay, lblInfo and masRec with the render thread and guards label
 * text changes with the stage lock; dispose sets disposed so the audio threads release their
 * devices.
 */
package com.pelviza;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;

/**
 * Acts as both the application listener and the input processor, so every touch reaches touchDown
 * and friends below and is forwarded from there to the stage.
 */
public class TalkingBear implements ApplicationListener, InputProcessor {
	Stage stage;
	Group grp, grpBG, grpCtrl, grpGame, grpPet, grpSplash;
	Input input;
	InputProcessor inputProc;
	GL10 gl;
	OrthographicCamera cam;
	SpriteBatch batch;
	ParticleEffect parEffect, parEffect2;
	ParticleEmitter parEmitter;
	Actor actor, actorPet;
	Button btn;
	Image img, btnMenu, btnPause, btnMusic, btnSound;
	Label lbl, lblFPS, lblInfo, lblLevel, lblScore, lblTotal;
	BitmapFont font, fontButton, fontTitle;
	TextureRegion rect, rect2;
	Texture imgBGOptions, imgBGPetDance, imgBGPetEat,
			imgBGPetSport, imgBGPetStand, imgBGPetTalk,
			imgButtonAni, imgButtonAuthor, imgButtonExit, imgButtonHelp, imgButtonMenu,
			imgButtonSound, imgButtonMusic, imgButtonPause,
			imgPet, imgPetDance, imgPetEat, imgPetSport, imgPetStand, imgPetTalk,
			imgTable;
	Music music;
	Sound SoundPetEat, SoundPetSport;
	Sound SoundMenuSelect, SoundMenuEnter, SoundSplash;
    AudioDevice device, device2;
    AudioRecorder recorder;

	/**
	 * Reused by the text-layout helpers to measure a string before centering it.
	 */
	BitmapFont.TextBounds txtBounds;
	GameObject objPet, objBMusic, objBPause, objBSound;
	
	String status, SplashStatus, Lang, playerName, message, strText;
	
	Array<GameObject> masScores = new Array<GameObject>();
	Array<Integer> masScoresLevel = new Array<Integer>();
	Array<String> masMenu = new Array<String>();
	Array<String> masHelp = new Array<String>();
	
	GameObject obj = new GameObject();
    GameObject obj2 = new GameObject();
	Vector2 gravity = new Vector2(0, 0);
    Vector2 posPre = new Vector2();

	boolean showSplash, mouseDown, buttonOver, found, showHelp, move, paused, selected;
	float angle, curFrame, curFrameTime, distX, distY, dist, dt, rotY, ratio, xPos, yPos;
	int countDinamit, countDinamitUsed;
	int id, numCount;
	int rnd, n, count, countHour, countMin, countSec, countTime, countItems, numItems, scoreLevel;
    int menuX, menuY, menuNum, menuNumPre, menuItems, menuSpace;
    int menuStartX, menuStartY, menuWidth, menuHeight;
    int bGameWidth, bGameHeight, buttonWidth, buttonHeight, speed, yStart, xStart;
	/**
	 * Screen width and height in pixels, read once in create; resize does not update them.
	 */
	int W, H, score;

	FPSLogger fps = new FPSLogger();
	
	//audio processor
	short[] data, data2;
	boolean drawDebug, musicPlay;
    /**
     * Scale factor equal to screen height divided by HC; every layout size in pixels is a
     * reference size multiplied by it.
     */
    float ss;
    /**
     * WC and HC are the reference layout size that ss is measured against; samples is the sample
     * rate in Hz used for the recorder and both playback devices, and also the per-second length
     * of the recording buffers.
     */
    int WC=480, HC=800, samples=44100;
	
	int mouseX, mouseY;
	String StringAch, StringCredits, StringExit, StringHelp, StringHelp1, StringHelp2,
	StringHelp3, StringLevel, StringLevels, StringMenu, StringNext, StringScores, StringOptions, StringPlay,
	StringPlayer, StringScore, StringTotal, StringEnterName;
	/**
	 * Volatile because the talk thread reads it in its loop while the sound button toggles it on
	 * the render thread.
	 */
	volatile boolean soundPlay = true;
	Preferences prefs;
	
	float DEG2RAD = 0.017453292f;
	float RAD2DEG = 57.29578f;	
	
	boolean doSleep = true;

	/**
	 * Name of the preferences store opened in create.
	 */
	String gameFolder = "talking_bear";
	Thread thread, thread2;
	/**
	 * Set by dispose; each audio thread checks it on every pass and releases its own device once
	 * it sees true.
	 */
	volatile boolean disposed;
	
	/**
	 * The handler is kept in myRequestHandler and is only used to call showAds when screens and
	 * actions change.
	 */
	public TalkingBear(IActivityRequestHandler handler){
		myRequestHandler = handler;
	}
	
	/**
	 * Recorded pitch-shifted clips; the talk thread appends one per recording and drops the oldest
	 * beyond ten, and talk mode and Play pick a random entry.
	 */
	Array<short[]> masRec = new Array<short[]>();
	
	/**
	 * Volatile because the talk thread polls it to choose between recording and replaying; the
	 * action buttons change it on the render thread.
	 */
	volatile String action = "record";
	Input.TextInputListener textListener;
	String StringCut;
	
	/**
	 * Sets everything up in a fixed order: sizes first because fonts, buttons and labels depend on
	 * ss; strings from Init before masMenu copies them; groups and status before InitScreen; audio
	 * before InitScreen, because InitScreenGame calls InitAction, which uses music.
	 */
	@Override
	public void create() {
		W = Gdx.graphics.getWidth();
		H = Gdx.graphics.getHeight();
        // For example, a 1280-pixel-high screen gives ss = 1.6, so bGameWidth = (int)(56*1.6) = 89
        // pixels.
        ss = (float)H/HC;

        bGameWidth = (int)(56*ss);
        bGameHeight = (int)(56*ss);
        buttonWidth = (int)(100*ss);
        buttonHeight = (int)(32*ss);
        menuWidth = (int)(180*ss);
        menuHeight = (int)(40*ss);
        menuSpace = (int)(4*ss);
		
		gl = Gdx.graphics.getGL10();
		
		// The camera covers exactly W by H pixels with its center at the screen center, so world
		// coordinates equal pixel coordinates with the origin at the bottom left.
		cam = new OrthographicCamera(W, H);
		cam.position.set(W/2, H/2, 0);
		cam.update();	
		cam.apply(gl);
		
		//INPUT
		input = Gdx.app.getInput();
		input.setInputProcessor(this);
		
		prefs = Gdx.app.getPreferences(gameFolder);
		Init();

		// masMenu is filled after Init because Init sets the strings it copies.
		masMenu.add(StringPlay);
		masMenu.add(StringScores);
		masMenu.add(StringHelp);
		masMenu.add(StringCredits);
		masMenu.add(StringExit);
		menuItems = masMenu.size;
		
		txtBounds = new BitmapFont.TextBounds(); 
		
		// The font set is chosen by scale band: below 0.5 uses the 10/14 fonts, 0.5 up to 1.0 the
		// 12/16 fonts, 1.0 up to 1.5 the 20/24 fonts, and 1.5 or above the 24/32 fonts; for ss =
		// 1.6 this gives font24 for labels and font32 for titles.
		if (ss>0 && ss<0.50f){ font = new BitmapFont(Gdx.files.internal("data/fonts/font10.fnt"), false); fontButton = new BitmapFont(Gdx.files.internal("data/fonts/font10.fnt"), false); fontTitle = new BitmapFont(Gdx.files.internal("data/fonts/font14.fnt"), false); }
		if (ss>=0.50f && ss<1.0f){ font = new BitmapFont(Gdx.files.internal("data/fonts/font12.fnt"), false); fontButton = new BitmapFont(Gdx.files.internal("data/fonts/font12.fnt"), false);  fontTitle = new BitmapFont(Gdx.files.internal("data/fonts/font16.fnt"), false); }
		else  if (ss>=1.0f && ss<1.5){ font = new BitmapFont(Gdx.files.internal("data/fonts/font20.fnt"), false); fontButton = new BitmapFont(Gdx.files.internal("data/fonts/font20.fnt"), false); fontTitle = new BitmapFont(Gdx.files.internal("data/fonts/font24.fnt"), false);}
		else  if (ss>=1.5){ font = new BitmapFont(Gdx.files.internal("data/fonts/font24.fnt"), false); fontButton = new BitmapFont(Gdx.files.internal("data/fonts/font24.fnt"), false); fontTitle = new BitmapFont(Gdx.files.internal("data/fonts/font32.fnt"), false);}
	 		
		obj = new GameObject();

		//LOAD IMAGES
		imgBGPetDance = new Texture(Gdx.files.internal("data/images/bgPetDance.png"));
		imgBGPetEat = new Texture(Gdx.files.internal("data/images/bgPetEat.png"));
		imgBGPetSport = new Texture(Gdx.files.internal("data/images/bgPetSport.png"));
		imgBGPetStand = new Texture(Gdx.files.internal("data/images/bgPetStand.png"));
		imgBGPetTalk = new Texture(Gdx.files.internal("data/images/bgPetTalk.png"));
		imgBGOptions = new Texture(Gdx.files.internal("data/images/bgOptions.png"));

		imgButtonAni = new Texture(Gdx.files.internal("data/images/ButtonAni.png"));
		imgButtonAuthor = new Texture(Gdx.files.internal("data/images/ButtonAuthor.png"));
		imgButtonExit = new Texture(Gdx.files.internal("data/images/ButtonExit.png"));
		imgButtonHelp = new Texture(Gdx.files.internal("data/images/ButtonHelp.png"));
		imgButtonMenu = new Texture(Gdx.files.internal("data/images/ButtonMenu.png"));
		imgButtonMusic = new Texture(Gdx.files.internal("data/images/ButtonMusic.png"));
		imgButtonPause = new Texture(Gdx.files.internal("data/images/ButtonPause.png"));
		imgButtonSound = new Texture(Gdx.files.internal("data/images/ButtonSound.png"));

		imgPetDance = new Texture(Gdx.files.internal("data/images/petDance.png"));
		imgPetEat = new Texture(Gdx.files.internal("data/images/petEat.png"));
		imgPetSport = new Texture(Gdx.files.internal("data/images/petSport.png"));
		imgPetStand = new Texture(Gdx.files.internal("data/images/petStand.png"));
		imgPetTalk = new Texture(Gdx.files.internal("data/images/petTalk.png"));
		imgTable = new Texture(Gdx.files.internal("data/images/table.png"));

		batch = new SpriteBatch();
		// Fixed-size stage matching the screen; the groups below are filled by the Init* methods
		// and re-added to the stage in InitScreen.
		stage = new Stage(W, H, false);
		grpBG = new Group("BG");
		grpCtrl = new Group("Controls");
		grpGame = new Group("game");
		grpPet = new Group("pet");
		grpSplash = new Group("Splash");
		// The app starts straight on the game screen, so InitScreen below builds the bear view and
		// starts the talk thread.
		status = "game";
		
		// Must run before InitScreen because InitAction stops and may start music.
		InitAudio();

		LoadInfo();
		InitScreen();
	}
	
	@Override
	public void dispose() {
		font.dispose();
		fontButton.dispose();
		fontTitle.dispose();

		imgBGPetDance.dispose();
		imgBGPetEat.dispose();
		imgBGPetSport.dispose();
		imgBGPetStand.dispose();
		imgBGPetTalk.dispose();
		imgBGOptions.dispose();

		imgButtonAni.dispose();
		imgButtonAuthor.dispose();
		imgButtonExit.dispose();
		imgButtonHelp.dispose();
		imgButtonMenu.dispose();
		imgButtonMusic.dispose();
		imgButtonPause.dispose();
		imgButtonSound.dispose();
		imgPet.dispose();
		imgPetDance.dispose();
		imgPetEat.dispose();
		imgPetSport.dispose();
		imgPetStand.dispose();
		imgPetTalk.dispose();
		imgTable.dispose();

		music.dispose();

		SoundMenuSelect.dispose(); SoundMenuEnter.dispose();
		SoundPetEat.dispose(); SoundPetSport.dispose();
		SoundSplash.dispose();

		// The talk thread releases the recorder and device itself once its current pass ends, and
		// Play's thread device2, so neither is released while still in use.
		disposed = true;
		// Only when Play never started is device2 free to release here; otherwise Play's thread
		// releases it once it sees disposed.
		if (thread2 == null) device2.dispose();
		batch.dispose();
		stage.dispose();
	}
		
	/**
	 * Clears masHelp before refilling it, so calling Init again does not duplicate the help lines.
	 */
	public void Init() {
		masHelp.clear();

		//ENGLISH LANGUAGE
		Lang = "en";
		
		// Lang was just set from the same literal, and Java interns string literals, so this
		// reference comparison holds.
		if (Lang == "en"){
			StringAch = "ACHIEVEMENTS";
			StringCredits = "CREDITS";
			StringCut = "Cuts";
			StringEnterName = "enter your name";
			StringExit = "EXIT";
			StringHelp = "HELP";
			StringLevel = "Level";
			StringLevels = "LEVELS";
			StringMenu = "MENU";
			StringNext = "NEXT";
			StringOptions = "OPTIONS";
			StringPlay = "PLAY";
			StringPlayer = "Player";
			StringScore = "Score";
			StringScores = "SCORES";
			StringTotal = "Total";
			
			masHelp.add("Let's play with a talking bear.");
			masHelp.add("Talk to him and he will repeat.");
			masHelp.add("He remember all your words.");
			masHelp.add("He can talk, eat, dance and train.");
		}
	}

	/**
	 * Rebuilds the whole stage for the current status: the game screen gets the bear and its
	 * buttons; any other status gets the options background, a title, the credits or help text,
	 * and a menu button back to the game.
	 */
	public void InitScreen(){
		// Clearing the stage and every group first means each call starts from an empty scene, so
		// switching screens never stacks old actors.
		stage.clear();
		grpBG.clear();
		grpCtrl.clear();
		grpGame.clear();
		grpPet.clear();
		grpSplash.clear();
		
		if(status.equals("game")){
			InitScreenGame();
		} else {
			InitBG(imgBGOptions);
			InitTextTitle();

            if(status.equals("credits")){
                InitTextCredits();
            }
			if(status.equals("help")){ InitTextHelp(); }
            myRequestHandler.showAds(false);
		}

		// The menu button appears on every non-game screen and is the only way back to the game.
		if(!status.equals("game")) { InitButtonMenu(); }

		// Add order sets draw order: background at the back, then the bear, screen text, buttons,
		// and help lines on top.
		stage.addActor(grpBG);
		stage.addActor(grpPet);
		stage.addActor(grpGame);
		stage.addActor(grpCtrl);
		stage.addActor(grpSplash);
	}

	/**
	 * Only lblInfo is added to a group; the FPS, level and score labels are created and placed but
	 * never attached, so they are not drawn.
	 */
	public void InitText(){
		lblFPS = new Label("", new LabelStyle(fontTitle, fontTitle.getColor()));
		lblFPS.x = 12*ss;
		lblFPS.y = H - lblFPS.height;

		lblLevel = new Label(StringLevel+": ", new LabelStyle(fontTitle, fontTitle.getColor()));
		lblLevel.x = 8*ss;
		lblLevel.y = H - lblLevel.height;

		lblScore = new Label(StringScore+": ", new LabelStyle(fontTitle, fontTitle.getColor()));
		lblScore.x = lblLevel.x + 140*ss;
		lblScore.y = lblLevel.y;

        lblInfo = new Label("TALK TO ME", new LabelStyle(fontTitle, fontTitle.getColor()));
        lblInfo.x = (W-lblInfo.width)/2;
        // Places the prompt just below the top button row; with ss = 1 and H = 800 that is 800 -
        // (56 + 4) * 2 = 680.
        lblInfo.y = H - (bGameHeight+4*ss)*2;
        grpCtrl.addActor(lblInfo);
	}
	
	public void LoadInfo(){}

	public void SaveInfo(){}

	/**
	 * Picks the title from status, centers it horizontally and places it three text heights below
	 * the top edge.
	 */
	public void InitTextTitle(){
		if(status=="help"){ strText = StringHelp; }
		if(status=="credits"){ strText = StringCredits; }
		
		txtBounds = fontTitle.getBounds(strText);
		lbl = new Label(strText, new LabelStyle(fontTitle, fontTitle.getColor()));
		lbl.x = (W-txtBounds.width)/2;
		lbl.y = H - 3*txtBounds.height;
		grpGame.addActor(lbl);
	}

	/**
	 * Uses the first 64x64 cell of the menu texture, sized like the game buttons and set in the
	 * top-right corner.
	 */
	public void InitButtonMenu(){
        rect = new TextureRegion(imgButtonMenu, 0, 0, 64, 64);
        img = new Image(rect);
        img.width = bGameWidth;
        img.height = bGameHeight;
        img.x = W - img.width - 4*ss;
        img.y = H - bGameHeight - 4*ss;
        // Returning to the game screen rebuilds it through InitScreen, which keeps the current
        // action, so the bear resumes the mode it was in.
        img.setClickListener(new ClickListener() {
            public void click (Actor actor, float x, float y) {
                PlaySound(SoundMenuSelect);
                status = "game";
                InitScreen();
                myRequestHandler.showAds(true);
            }
        });
        grpCtrl.addActor(img);
	}

    /**
     * Sits in the same top-right spot as the menu button; the two never share a screen, because
     * the exit button is built only on the game screen.
     */
    public void InitButtonExit() {
        img = new Image(imgButtonExit);
        img.width = bGameWidth;
        img.height = bGameHeight;
        img.x = W - bGameWidth - 4*ss;
        img.y = H - bGameHeight - 4*ss;
        img.setClickListener(new ClickListener() {
            public void click (Actor actor, float x, float y) {
                PlaySound(SoundMenuSelect);
                System.exit(0);
            }
        });
        grpCtrl.addActor(img);
    }

    /**
     * Builds a horizontally centered row of five 64x64 cells from one strip texture, each named
     * ani0 to ani4 so the shared listener can tell which was pressed.
     */
    public void InitButtonAni(){
        n = 0;
        float aniSpace = 8*ss;
        int numAni = 5;
        // Row width is numAni buttons plus the gaps between them; with ss = 1 and W = 480: 5 * (56
        // + 8) - 8 = 312, so the row starts at (480 - 312) / 2 = 84.
        int aniStartX = (int)((W-(numAni*(bGameWidth+aniSpace) - aniSpace))/2);

        for(int i = 0; i < numAni; i++){
            rect = new TextureRegion(imgButtonAni, i*64, 0, 64, 64);
            // The field n is reset above and moves in step with i, so the name and x offset match
            // the texture cell.
            img = new Image(rect, Scaling.stretch, 0, "ani"+n);
            img.width = bGameWidth;
            img.height = bGameHeight;
            img.x = aniStartX + n*(bGameWidth+aniSpace);
            img.y = H - bGameHeight - 4*ss;
            img.setClickListener(new ClickListener() {
                public void click (Actor actor, float x, float y) {
                    PlaySound(SoundMenuSelect);
                    lblInfo.visible = false;

                    // Button order maps to actions: ani0 record, ani1 talk, ani2 dance, ani3
                    // sport, ani4 eat; the talk thread sees the new action on its next pass.
                    if (actor.name.equals("ani0")) { action = "record"; }
                    if (actor.name.equals("ani1")) { action = "talk"; }
                    if (actor.name.equals("ani2")) { action = "dance"; }
                    if (actor.name.equals("ani3")) { action = "sport"; }
                    if (actor.name.equals("ani4")) { action = "eat"; }

                    InitAction(action);
                    myRequestHandler.showAds(true);
                }
            });
            grpCtrl.addActor(img);
            n++;
        }
    }

    /**
     * Swaps the background and bear sprite sheet for the given action; an unrecognized string only
     * stops the music and leaves the scene unchanged.
     */
    public void InitAction(String str){
        // Stopping first means only the dance branch can leave music playing, and only while
        // sounds are on.
        music.stop();

        // Only record shows the prompt again; the button click hides it, so every other action
        // leaves it hidden.
        if(str.equals("record"))
        {
            InitBG(imgBGPetStand);
            InitPet(imgPetStand);
            action = "record";
            lblInfo.visible = true;
        };
        if(str.equals("talk"))
        {
            InitBG(imgBGPetTalk);
            InitPet(imgPetTalk);
            action = "talk";
        };
        if(str.equals("dance"))
        {
            InitBG(imgBGPetDance);
            InitPet(imgPetDance);
            action = "dance";
            if(soundPlay) music.play();
        };
        if(str.equals("sport"))
        {
            InitBG(imgBGPetSport);
            InitPet(imgPetSport);
            action = "sport";
        };
        if(str.equals("eat"))
        {
            InitBG(imgBGPetEat);
            InitPet(imgPetEat);
            InitTable();
            action = "eat";
        };
    }

    /**
     * Left edge, placed 2.2 button steps (button height plus 4*ss) below the top, under the sound
     * button.
     */
    public void InitButtonHelp(){
        rect = new TextureRegion(imgButtonHelp, 0, 0, 64, 64);
        img = new Image(rect);
        img.width = bGameWidth;
        img.height = bGameHeight;
        img.x = 4*ss;
        // With ss = 1 and H = 800: 800 - 2.2 * 60 = 668.
        img.y = H - 2.2f*(bGameHeight+4*ss);
        img.setClickListener(new ClickListener() {
            public void click (Actor actor, float x, float y) {
                PlaySound(SoundMenuSelect);
                status = "help";
                InitScreen();
            }
        });
        grpCtrl.addActor(img);
    }

    /**
     * Mirrors the help button on the right edge at the same height and opens the credits screen.
     */
    public void InitButtonAuthor(){
        rect = new TextureRegion(imgButtonAuthor, 0, 0, 64, 64);
        img = new Image(rect);
        img.width = bGameWidth;
        img.height = bGameHeight;
        img.x = W - bGameWidth - 4*ss;
        img.y = H - 2.2f*(bGameHeight+4*ss);
        img.setClickListener(new ClickListener() {
            public void click (Actor actor, float x, float y) {
                PlaySound(SoundMenuSelect);
                status = "credits";
                InitScreen();
            }
        });
        grpCtrl.addActor(img);
    }

	/**
	 * Starts showing the second cell of the pause strip and toggles the paused flag that render
	 * and DrawScreenGame check to freeze frame timing and the bear animation.
	 */
	public void InitButtonPause(){
        rect = new TextureRegion(imgButtonPause, 64, 0, 64, 64);
        btnPause = new Image(rect);
        btnPause.width = bGameWidth;
        btnPause.height = bGameHeight;
        btnPause.x = 4*ss;
        btnPause.y = 4*ss;
        grpCtrl.addActor(btnPause);
        btnPause.setClickListener(new ClickListener(){
            public void click(Actor actor, float x, float y){
                PlaySound(SoundMenuSelect);
                // Pausing stops any music; unpausing restarts it only if the music toggle is on.
                paused = !paused;

                if(paused){
                    if(music.isPlaying())
                    {
                        music.stop();
                    }
                } else if(musicPlay) music.play();

                if(paused)
                    rect = new TextureRegion(imgButtonMusic, 0, 0, 64, 64);
                else
                    rect = new TextureRegion(imgButtonMusic, 64, 0, 64, 64);

                btnPause.setRegion(rect);
            }
        });
	}

	/**
	 * Must run after InitButtonPause because its position is taken from btnPause, which would
	 * otherwise be null.
	 */
	public void InitButtonMusic(){
        rect = new TextureRegion(imgButtonMusic, 0, 0, 64, 64);
        btnMusic = new Image(rect);
        btnMusic.width = bGameWidth;
        btnMusic.height = bGameHeight;
        btnMusic.x = btnPause.x + (btnMusic.width+4);
        btnMusic.y = btnPause.y;
        grpCtrl.addActor(btnMusic);
        btnMusic.setClickListener(new ClickListener(){
            public void click(Actor actor, float x, float y){
                PlaySound(SoundMenuSelect);
                // Presses are ignored while paused; otherwise musicPlay flips and the music state
                // flips with it, and the icon cell follows musicPlay.
                if(!paused){
                    musicPlay = !musicPlay;

                    if(music.isPlaying())
                    {
                        music.stop();
                    }
                    else
                    {
                        music.play();
                    }

                    if(musicPlay) rect = new TextureRegion(imgButtonMusic, 0, 0, 64, 64);
                    else rect = new TextureRegion(imgButtonMusic, 64, 0, 64, 64);

                    btnMusic.setRegion(rect);
                }
            }
        });
    }

	/**
	 * Top-left button whose flag gates menu clicks, pet sounds, the dance music and all recording
	 * and replay in the talk thread.
	 */
	public void InitButtonSound(){
        rect = new TextureRegion(imgButtonSound, 0, 0, 64, 64);
        btnSound = new Image(rect);
        btnSound.width = bGameWidth;
        btnSound.height = bGameHeight;
        btnSound.x = 4*ss;
        btnSound.y = H - bGameHeight - 4*ss;
        grpCtrl.addActor(btnSound);
        btnSound.setClickListener(new ClickListener(){
            public void click(Actor actor, float x, float y){
                PlaySound(SoundMenuSelect);
                if(!paused){
                    // Turning sound off also stops the recording loop at its next pass, since the
                    // talk thread checks soundPlay before each read.
                    soundPlay = !soundPlay;
                    // Music resumes only in dance mode with sound on; any other combination stops
                    // it.
                    if (action.equals("dance") && soundPlay)
                    {
                        music.play();
                    }
                    else
                    {
                        music.stop();
                    }

                    if(soundPlay)
                        rect = new TextureRegion(imgButtonSound, 0, 0, 64, 64);
                    else
                        rect = new TextureRegion(imgButtonSound, 64, 0, 64, 64);

                    btnSound.setRegion(rect);
                }
            }
        });
    }

	/**
	 * Both playback devices and the recorder are mono at the samples rate, 44100 Hz, which matches
	 * the buffer sizes used by the talk thread.
	 */
	public void InitAudio(){
		music = NewMusic("data/music.ogg");
		music.setLooping(true);
		// Takes the initial state from the newly created music, before anything has played it.
		musicPlay = music.isPlaying();
		
		SoundMenuSelect = NewSound("data/sounds/menuSelect.wav");
		SoundMenuEnter = NewSound("data/sounds/menuEnter.wav");
		SoundPetEat = NewSound("data/sounds/petEat.wav");
		SoundPetSport = NewSound("data/sounds/petSport.wav");
		SoundSplash = NewSound("data/sounds/splash.wav");

	    // device serves the talk thread and device2 the Play thread, so the two can write samples
	    // without sharing a device.
	    device = Gdx.audio.newAudioDevice(samples, true);
	    device2 = Gdx.audio.newAudioDevice(samples, true);
	    recorder = Gdx.audio.newAudioRecorder(samples, true);
	}
	
	public Music NewMusic(String path){
		return Gdx.audio.newMusic(Gdx.files.getFileHandle(path, FileType.Internal));
	}
	
	public Sound NewSound(String path){
		return Gdx.audio.newSound(Gdx.files.getFileHandle(path, FileType.Internal));
	}

	int countSound;
	/**
	 * countSound is shared with PlaySoundPetSport; starting from 0 it counts up to 101 across 101
	 * calls and the 102nd call plays the sound and resets, so the sound repeats once every 102
	 * frames of DrawPet.
	 */
	public void PlaySoundPetEat(){
		if (countSound > 100){ countSound = 0; PlaySound(SoundPetEat); 
		} else { countSound++; }
	}
	
	public void PlaySoundPetSport(){
		if (countSound > 100){ countSound = 0; PlaySound(SoundPetSport); 
		} else { countSound++; }
	}
	
    /**
     * Single gate for short effects, so the sound button mutes every caller at once.
     */
    public void PlaySound(Sound snd){
        if (soundPlay) snd.play();
    }
    
    /**
     * Builds the game screen; InitText must come before InitAction because InitAction sets
     * lblInfo's visibility.
     */
    public void InitScreenGame(){
    	InitText();
    	InitButtonSound();
    	InitButtonExit();
    	InitButtonAni();
    	InitButtonHelp();
    	InitButtonAuthor();
    	// Talk starts the recording thread only once; later rebuilds find thread already set and
    	// leave it running.
    	StartUp();
    	InitAction(action);
		Talk();
        // Calls showAds with false, then true.
        myRequestHandler.showAds(false);
        myRequestHandler.showAds(true);
    }

	/**
	 * Resets the time and level counters; it does not touch the current action.
	 */
	public void StartUp(){
		count = 0;
		countSec = 0;
		countMin = 0;
		countHour = 0;
		countTime = 0;
		scoreLevel = 0;
		SplashStatus = "";
	}
    
	/**
	 * Replaces whatever background was showing; the texture's 612x1024 area is stretched to fill
	 * the screen.
	 */
	public void InitBG(Texture img){
		grpBG.clear();
        // For example, on a 480x800 screen the width scales by 480/612 and the height by 800/1024.
        rect = new TextureRegion(img, 0, 0, 612, 1024);
        actor = new Image(rect);
        actor.width = W;
        actor.height = H;
        grpBG.addActor(actor);
	}
	
	/**
	 * Replaces the bear with a new object sized 350x550 reference pixels, centered horizontally
	 * and 80 reference pixels above the bottom, starting at frame 0.
	 */
	public void InitPet(Texture img){
		grpPet.clear();
        imgPet = img;

		objPet = new GameObject();
        objPet.width = 350*ss;
        objPet.height = 550*ss;
        objPet.x = (W - objPet.width)/2;
		objPet.y = 80*ss;
		objPet.frame=0;
		objPet.frameX=0;
		objPet.frameY=0;

        // Each sheet is a grid framesX wide and framesY tall; frames equals their product, which
        // Animate2 relies on to wrap at the last cell.
        if(imgPet == imgPetDance) { objPet.frames = 10; objPet.framesX = 5; objPet.framesY = 2; }
        if(imgPet == imgPetEat) { objPet.frames = 16; objPet.framesX = 8; objPet.framesY = 2; }
        if(imgPet == imgPetSport) { objPet.frames = 10; objPet.framesX = 5; objPet.framesY = 2; }
        if(imgPet == imgPetStand) { objPet.frames = 14; objPet.framesX = 7; objPet.framesY = 2; }
        if(imgPet == imgPetTalk) { objPet.frames = 14; objPet.framesX = 7; objPet.framesY = 2; }

        //first init
        if(imgPet == imgPetDance) { rect = new TextureRegion(img, 0, 0, 307, 409); }
        if(imgPet == imgPetEat) { rect = new TextureRegion(img, 0, 0, 252, 397); }
        if(imgPet == imgPetSport) { rect = new TextureRegion(img, 0, 0, 330, 417); }
        if(imgPet == imgPetStand) { rect = new TextureRegion(img, 0, 0, 266, 412); }
        if(imgPet == imgPetTalk) { rect = new TextureRegion(img, 0, 0, 265, 413); }

        objPet.img = new Image(rect);
        objPet.img.width = objPet.width;
        objPet.img.height = objPet.height;
        objPet.img.x = objPet.x ;
        objPet.img.y = objPet.y;

        grpPet.addActor(objPet.img);
	}

    /**
     * Adds the table after the bear, so it is drawn in front of it; it is twice the screen width
     * and shifted left by half a screen so it stays centered.
     */
    public void InitTable(){
        actor = new Image(imgTable);
        // With W = 480 the table spans x from -240 to 720 and is 240 pixels tall from the bottom
        // edge.
        actor.width = W*2;
        actor.height = W/2;
        actor.x = -W/2;
        actor.y = 0;
        grpPet.addActor(actor);
    }

	/**
	 * Starts, at most once, a daemon thread that loops until dispose: in record mode it records,
	 * pitch-shifts and plays back a clip and stores it; in talk mode it replays a random stored
	 * clip.
	 */
	public void Talk()
	{
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // This loop runs until dispose, then releases the recorder and the device. It
                    // reads action, soundPlay and lblInfo through the outer instance, so a new
                    // label made by InitScreen is picked up on the next pass.
                    while (!disposed) {
                        if(soundPlay && action.equals("record")){
                        // Each pass allocates new buffers, so clips already stored in masRec are
                        // never overwritten.
                        data = new short[samples*3];
                        data2 = new short[samples*3];

                        //recording
                        synchronized (stage) { lblInfo.setText("TALK TO ME"); }
                        // Blocks until the buffer is full: samples*3 = 132300 samples at 44100 Hz,
                        // so three seconds of audio.
                        recorder.read(data, 0, data.length);

                        //take every 1.5th sample to raise the pitch
                        int n = 0;
                        // With 132300 source samples, i takes 0, 1.5, 3 ... 132298.5, so 88200
                        // entries of data2 are filled and its last 44100 stay zero; stepping by
                        // 1.5 is exact in float at these sizes.
                        for(float i = 0; i < data.length; i+=1.5f)
                        {
                            data2[n] = data[(int)i];
                            n++;
                        }

                        synchronized (stage) { lblInfo.setText("LISTEN TO ME"); }
                        // Plays the full 132300-sample buffer: about two seconds of raised-pitch
                        // speech, then one second of zeros.
                        device.writeSamples(data2, 0, data2.length);

                        //add recorded sound in memory for use; only the last 10 clips (30
                        //seconds) are kept, so memory stays bounded
                        masRec.add(data2);
                        if (masRec.size > 10) masRec.removeIndex(0);
                        }

                        // Talk mode needs at least one stored clip; with none, the loop just
                        // passes again.
                        if(soundPlay && action.equals("talk") && masRec.size>0){
                            rnd = (int)(Math.random()*masRec.size);
                            data=masRec.get(rnd);
                            device.writeSamples(data, 0, data.length);
                        }
                    }
                    recorder.dispose();
                    device.dispose();
                }
            });

            // Daemon so the thread cannot keep the process alive by itself after the app ends.
            thread.setDaemon(true);
            thread.start();
        }
	}
	
	/**
	 * Starts, at most once, a daemon thread that keeps replaying random stored clips on device2
	 * until dispose.
	 */
	public void Play(){
        if (thread2 == null) {
            thread2 = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!disposed) {
                        if(masRec.size>0){
                            rnd=(int)(Math.random()*masRec.size);
                            // The clip is copied before playback, so the copy handed to device2 is
                            // separate from the stored array.
                            data=masRec.get(rnd).clone();
                            device2.writeSamples(data, 0, data.length);
                        }
                    }
                    device2.dispose();
                }
            });

            thread2.setDaemon(true);
            thread2.start();
        }
	}

	public void CountTime(){
	}

	/**
	 * Steps the bear animation one tick and points its image at the current cell of the sprite
	 * sheet.
	 */
	public void DrawPet(){
        // With speed 4 a frame advances every fifth call; for the dance sheet, frame 7 sits at
        // frameX 2, frameY 1, so its region starts at (2*307, 1*409) = (614, 409).
        Animate2(objPet, 4);

        //animate frames from texture
        if(imgPet == imgPetDance)  { rect = new TextureRegion(imgPet, objPet.frameX*307, objPet.frameY*409, 307, 409); }
        if(imgPet == imgPetEat)  { rect = new TextureRegion(imgPet, objPet.frameX*252, objPet.frameY*397, 252, 397); }
        if(imgPet == imgPetSport)  { rect = new TextureRegion(imgPet, objPet.frameX*330, objPet.frameY*417, 330, 417); }
        if(imgPet == imgPetStand)  { rect = new TextureRegion(imgPet, objPet.frameX*266, objPet.frameY*412, 266, 412); }
        if(imgPet == imgPetTalk)  { rect = new TextureRegion(imgPet, objPet.frameX*265, objPet.frameY*413, 265, 413); }

        // The eat and sport sheets trigger their sounds through the shared 102-frame counter.
        if(imgPet == imgPetEat) PlaySoundPetEat();
        if(imgPet == imgPetSport) PlaySoundPetSport();

        objPet.img.setRegion(rect);
    }

	/**
	 * Per frame: advances timers unless paused, clears and sets up GL, runs stage actions, draws
	 * the stage, then draws the current screen inside one sprite batch.
	 */
	@Override
	public void render() {
		dt = Gdx.graphics.getDeltaTime();
		if (!paused){
			curFrame += dt;
			curFrameTime += dt;
		}

		//MOUSE COORDINATES
		mouseX = input.getX();
		mouseY = input.getY();

		//VIEWPORT
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glViewport(0, 0, W, H);
		gl.glActiveTexture(GL10.GL_TEXTURE0);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		//ORTHOGRAPHIC CAMERA
		cam.update();
		cam.apply(gl);
        
        // Caps the step at 1/30 s so one long frame cannot jump actor actions far ahead.
        stage.act(Math.min(dt, 1 / 30f));
		// The talk thread sets lblInfo's text under the same lock.
		synchronized (stage) { stage.draw(); }
		
		batch.getProjectionMatrix().set(cam.combined);
		batch.begin();
		batch.setColor(Color.WHITE);
                
        // status is only ever assigned string literals, which are interned, so these reference
        // comparisons match.
        if(status=="menu") DrawScreenMenu();
        else if(status=="levels") DrawScreenLevels();
        else if(status=="game") DrawScreenGame();
        else if(status=="scores") DrawScreenScore();
        else if(status=="options") DrawScreenOptions();
        else if(status=="help") DrawScreenHelp();
        else if(status=="credits") DrawScreenCredits();
        else if(status=="end") DrawScreenEnd();

		batch.end();
	}

	//---------------------DRAW SCREENS------------------------------
	
	public void DrawScreenMenu(){

	}

	public void DrawScreenLevels(){

	}

	/**
	 * Touch tracking runs even while paused; the bear animation and text are skipped until
	 * unpaused.
	 */
	public void DrawScreenGame(){
		CheckControls();
		
		if (!paused){
			CountTime();
			DrawPet();
			DrawText();
		}
	}
	
	/**
	 * All log overloads write with an empty tag.
	 */
	public void log(String input){
		Gdx.app.log("", input);
	}
	
	public void log(int input){
		Gdx.app.log("", Integer.toString(input));
	}
	
	public void log(float input){
		Gdx.app.log("", Float.toString(input));
	}
	
	public void log(boolean input){
		Gdx.app.log("", Boolean.toString(input));
	}

	public void DrawScreenScore(){

	}

	public void DrawScreenOptions(){}
	
	public void DrawScreenHelp(){
	}

	/**
	 * Lays out the text as one block centered on screen, using multi-line bounds so its height
	 * covers all three lines.
	 */
	public void DrawTextHelp() {
		strText = "Defend your gardens from hungry crows.\n";
		strText += "Use apples, tomatos, potatoes to \"feed\" them.\n";
		strText += "Aim better and get the medals for the accuracy.";
		
		txtBounds = fontTitle.getMultiLineBounds(strText);
		xPos = (W - txtBounds.width)/2; 
		yPos = (H + txtBounds.height)/2;
		
		fontTitle.drawMultiLine(batch, strText, xPos, yPos);

	}

	public void DrawScreenCredits(){

	}
	
	public void DrawTextCredits(){
		strText = "Sample Author (c) 2011";

		txtBounds = fontTitle.getBounds(strText);
		xPos = (W - txtBounds.width)/2; 
		yPos = (H - txtBounds.height)/2;

		fontTitle.draw(batch, strText, xPos, yPos);
	}

	/**
	 * Stacks the help lines around the screen center, each centered horizontally, in the top
	 * splash group.
	 */
	public void InitTextHelp(){
		for(int i=0; i < masHelp.size; i++){
			strText = masHelp.get(i);
			txtBounds = fontTitle.getBounds(strText);
			// yStart is half the block height; with 4 lines and line height L it is 2L, and it is
			// the same for every line.
			yStart = (int)((masHelp.size*fontTitle.getLineHeight())/2);

			lbl = new Label(strText, new LabelStyle(fontTitle, fontTitle.getColor()));

			lbl.x = (W - txtBounds.width)/2;
			// Line i lands at 2L + (H - h)/2 - iL, so lines step down by one line height, the
			// first one 2L above the vertical center.
			lbl.y = yStart + (H - txtBounds.height - (i*fontTitle.getLineHeight()*2)) / 2;

			// Not touchable, so the label never takes touches meant for buttons.
			lbl.touchable=false;
			grpSplash.addActor(lbl);
		}
	}

	/**
	 * Same stacking as InitTextHelp, but for two fixed credit lines placed in grpGame.
	 */
	public void InitTextCredits(){
		Array<String> masCredits = new Array<String>();

		masCredits.add("Sample Author (c) 2015");
		masCredits.add("www.studio.example");

		for (int i = 0; i < masCredits.size; i++) {
			strText = masCredits.get(i);
			txtBounds = fontTitle.getBounds(strText);
			yStart = (int) ((masCredits.size * fontTitle.getLineHeight()) / 2);

			lbl = new Label(strText, new LabelStyle(fontTitle, fontTitle.getColor()));

            lbl.x = (W - txtBounds.width) / 2;
            lbl.y = yStart + (H - txtBounds.height - (i * fontTitle.getLineHeight() * 2)) / 2;

			lbl.touchable = false;
			grpGame.addActor(lbl);
		}
	}

	/**
	 * Centers one untouchable label on screen in grpGame.
	 */
	public void InitTextGet(){
		strText = "GET FULL GAME TO CONTINUE!";
		txtBounds = fontTitle.getBounds(strText);

		lbl = new Label(strText, new LabelStyle(fontTitle, fontTitle.getColor()));
		lbl.x = (W - txtBounds.width)/2;
		lbl.y = (H - txtBounds.height)/2;
		lbl.touchable=false;
		grpGame.addActor(lbl);
	}

	public void DrawScreenEnd(){

	}

	public void DrawText(){}

	/**
	 * Notes where a new touch starts and clears mouseDown once every touch is released.
	 */
	public void CheckControls(){
        // mouseX and mouseY are set earlier in render, so this stores the position of the current
        // frame.
        if (input.justTouched()){
            posPre.x = mouseX;
            posPre.y = mouseY;
            mouseDown = true;
        }

        if(!input.isTouched() && mouseDown){ mouseDown = false; }
    }

	/**
	 * Plain frame counter: advances obj.frame every speed + 1 calls and wraps to 0 after frames -
	 * 1.
	 */
	public void Animate(GameObject obj, int speed){
		if (obj.countAni < speed){
			obj.countAni += 1;
		} else { obj.countAni = 0;
			if (obj.frame < obj.frames - 1) {
				obj.frame += 1;
			}else {
				obj.frame = 0;
			}
		}
	}

	/**
	 * Grid version of Animate: advances frame together with a cell position, moving right along a
	 * row and down to the next row at its end.
	 */
	public void Animate2(GameObject obj, int speed){
		if(obj.countAni < speed)
		{
			obj.countAni += 1;
		}
		else
		{
			obj.countAni = 0;

			// For a 5x2 sheet with frames 10: when frame 4 advances, frameX 4 wraps to 0 and
			// frameY becomes 1, so frame 5 is the first cell of row two.
			if(obj.frame < obj.frames-1)
			{
				if(obj.frameX<obj.framesX-1)
				{
					obj.frameX+=1;
				}
				else
				{
					obj.frameX=0;

					if(obj.frameY<obj.framesY-1)
					{
						obj.frameY+=1;
					}
				}

				obj.frame+=1;
			}
			else
			{
				// After the last frame, all three counters reset together, so the animation
				// restarts at the top-left cell.
				obj.frame = 0; obj.frameX=0; obj.frameY=0;
			}
		}
	}

	/**
	 * Treats obj.x and obj.y as the center: the image is shifted by half its size and rotates
	 * about its middle.
	 */
	public void AddImage(Group grp, GameObject obj, Texture img){
		rect = new TextureRegion(img, 0, 0, img.getWidth(), img.getHeight());
		//scaling mode: stretch or fill
		obj.img = new Image(rect, Scaling.fill, 0, obj.name);
		obj.img.width = obj.width;
		obj.img.height = obj.height;
		obj.img.originX = obj.width / 2;
		obj.img.originY = obj.height / 2;
		// For example, width 100 at x = 200 gives an image left edge of 150.
		obj.img.x = obj.x - obj.width / 2;
		obj.img.y = obj.y - obj.height / 2;
		obj.img.rotation = obj.angle;

		//add to the group
		grp.addActor(obj.img);
	}

	/**
	 * Same centering as AddImage, but uses a chosen sub-rectangle of the texture and an explicit
	 * angle instead of obj.angle.
	 */
	public void AddRegion(Group grp, GameObject obj, Texture img, int x, int y, int w, int h, float angle){
		rect = new TextureRegion(img, x, y, w, h);
		//scaling mode: stretch or fill
		obj.img = new Image(rect, Scaling.fill, 0, obj.name);
		obj.img.width = obj.width;
		obj.img.height = obj.height;
		obj.img.originX = obj.width / 2;
		obj.img.originY = obj.height / 2;
		obj.img.x = obj.x - obj.width / 2;
		obj.img.y = obj.y - obj.height / 2;
		obj.img.rotation = angle;

		//add to the group
		grp.addActor(obj.img);
	}
	
	/**
	 * Forwards the touch to the stage, which fires the button click listeners, and remembers the
	 * child that took it.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (stage.touchDown(x, y, pointer, button)){
			actor = stage.getLastTouchedChild();
		}
		// Returns false, so the event is not reported as handled even when the stage used it.
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (stage.touchUp(x, y, pointer, button)){
			actor = stage.getLastTouchedChild();
		}
		
		return false;
	}

	/**
	 * Drag and move events go straight to the stage; their results are ignored.
	 */
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		stage.touchDragged(x, y, pointer);
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		stage.touchMoved(x, y);
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	/**
	 * Only the batch projection follows the new size; the stage, camera, W and H keep the size
	 * read in create.
	 */
	@Override
	public void resize(int width, int height) {
        batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

    /**
     * The reference to the system implementation of an {@link IActivityRequestHandler}
     */
    private IActivityRequestHandler myRequestHandler;
}
