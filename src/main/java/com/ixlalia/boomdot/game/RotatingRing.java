/*
 * Game state for four coloured ring buttons and four balls placed in four lanes. The constructor
 * reads its sizes from the crack listener's GameCrackColor, lays out rings and balls, and fills
 * visibleRings through rotateRing. Each update call consumes two flags in order: needsSpawn places
 * a ball in a random lane, then pendingRotate turns a queued direction into a one-step shift of
 * visibleRings and resets moveTimer.
 */
package com.ixlalia.boomdot.game;

import com.ixlalia.anim.EaseFunction;
import com.ixlalia.boomdot.GameImages;
import com.ixlalia.boomdot.GameScreen;
import com.ixlalia.crackdef.GameCrackColor;
import com.ixlalia.input.DesignScreen;
import com.ixlalia.widget.ImageButton;
import com.ixlalia.widget.ProgressButton;

import java.util.Random;

// 游戏功能逻辑
public final class RotatingRing
{

	// 背景颜色
	public BackgroundColor background;
	// 游戏全局
	public GameScreen game;
	// 圆点尺寸
	static int ballSize;
	// 圆环间距
	static int ringGap;
	// 圆环数量
	static int ringCount;
	// 圆环的宽度
	static int ringWidth;
	// 尺寸比例
	public static float scaleFactor;
	/**
	 * Takes DesignScreen.height; it becomes the balls' starting y and the base for both radii.
	 */
	float screenWidth;
	public float startX;
	
	public float scale;
	public float spinOffset;	

	ImageButton ringOne;
	ImageButton ringTwo;
	ImageButton ringThree;
	ImageButton ringFour;
	ProgressButton ballOne;
	ProgressButton ballTwo;
	ProgressButton ballThree;
	ProgressButton ballFour;
	ProgressButton[] balls;
	ImageButton[] rings;
	ScaleHolder scaleHolder;
	/**
	 * Only rotation modulo 4 matters; see rotateRing.
	 */
	int rotation = 0;

	public float maxRadius; // 最大半径
	public float minRadius; // 最小半径

	public EaseFunction tintHelper;
	Random random = new Random();

	public ImageButton[] visibleRings;	
	// 随机值
	public int selectedIndex;
	float fallTime = 0.0F;
	// 下落速度
	public float fallSpeed;
	// 目标时间
	public float dropTimer = 0.0F;
	// 移动时间
	public float moveTimer;
	public ProgressButton currentBall;
	public int queuedDirection;
	public int activeDirection;
	public float ballAlpha;
	
	public boolean pendingRotate = false;
	public boolean needsSpawn = false;
	public boolean landed = false;
	public boolean paused = false;
	// 旋转时间
	public static final float rotateDuration = 0.15F;

	public RotatingRing(GameScreen game, BackgroundColor bg)
	{
		scale = 1;
		spinOffset = 0;
		queuedDirection = 0;
		activeDirection = 0;
		
		queuedDirection = activeDirection = 0;
		background = bg;
		this.game = game;
		
		// game.crackListener must be set before this constructor runs; the static sizes below are
		// overwritten on every construction and shared by all instances.
		GameCrackColor crackColor = game.crackListener.getGameCrackColor(game.context);
		
		ballSize = crackColor.a;
		ringGap = crackColor.b;
		ringCount = crackColor.c;
		ringWidth = crackColor.d;
		scaleFactor = crackColor.e;
		screenWidth = DesignScreen.height;
		
		// Four 68-wide lanes take 272 units and the rest is split into five equal gaps; with scale
		// 1 and width 480, startX = (480 + 2 - 272) / 5 = 42.
		startX = (DesignScreen.width + scale * 2 - 272) / 5;
		
		ringOne = new ImageButton(GameImages.squareBlue);
		ringOne.layer = 1;
		ringTwo = new ImageButton(GameImages.squareGreen);
		ringTwo.layer = 2;
		ringThree = new ImageButton(GameImages.squareYellow);
		ringThree.layer = 3;
		ringFour = new ImageButton(GameImages.squareRed);
		ringFour.layer = 4;
		
		ballOne = new ProgressButton(GameImages.circleBlue);
		ballOne.layer = 1;
		ballTwo = new ProgressButton(GameImages.circleGreen);
		ballTwo.layer = 2;
		ballThree = new ProgressButton(GameImages.circleYellow);
		ballThree.layer = 3;
		ballFour = new ProgressButton(GameImages.circleRed);
		ballFour.layer = 4;
		balls = new ProgressButton[4];
		balls[0] = ballOne;
		balls[1] = ballTwo;
		balls[2] = ballThree;
		balls[3] = ballFour;

		rings = new ImageButton[4];
		rings[0] = ringOne;
		// Ring order differs from ball order: index 1 holds the yellow ring and index 2 the green
		// one.
		rings[1] = ringThree;
		rings[2] = ringTwo;
		rings[3] = ringFour;

		initRings();
		initBalls();
		
		scaleHolder = new ScaleHolder();
		
		// 最大半径
		maxRadius = screenWidth - ringWidth;
		// 最小半径
		minRadius = screenWidth - ringWidth - 2 * 10;
		
		tintHelper = new EaseFunction();
		
		visibleRings = new ImageButton[8];
		rotateRing(false);
	}

	private void initRings()
	{
		for(int i = 0; i < 4; i ++)
		{
			rings[i].y = ringWidth;
			rings[i].width = 68;
			rings[i].height = 20;
		}
	}

	private void initBalls()
	{
		for(int i = 0; i < 4; i ++)
		{
			// Shifting left by one doubles ballSize, so the ball is two radii wide.
			balls[i].width = ballSize << 1;
			balls[i].height = ballSize << 1;
			balls[i].y = screenWidth;
			 
		}
	}

	public final void spawnBall()
	{
		selectedIndex = random.nextInt(4);
		// Lane i starts at startX + (68 + startX) * i and 34 is half a lane, so this is the lane
		// centre; with startX 42 and index 2 it is 42 + 110 * 2 + 34 = 296.
		float spawnX = startX + (68 + startX) * selectedIndex + 34;
		currentBall = balls[selectedIndex];
		// 偏移坐标
		currentBall.x = spawnX - ballSize;
		
		ballAlpha = 1;
		
		needsSpawn = false;
		landed = false;
		dropTimer = 0;
	}

	public final void rotateRing(boolean forward)
	{
		if(forward)
		{
			rotation ++;
		}
		else
		{
			rotation --;
		}

		// Adding 4 leaves the value modulo 4 unchanged but keeps rotation non-negative, so the %
		// below never gives a negative index; starting from 0, the constructor's call leaves 3.
		rotation += 4 ;
		for(int i = 0; i < 8; i ++)
		{
			// The eight slots cycle the four rings twice; with rotation 3 the order is rings[3],
			// rings[0], rings[1], rings[2], repeated.
			visibleRings[i] = rings[(i + rotation) % 4];
		}
	}
	
	public final void update()
	{

		if(needsSpawn)
		{
			// Spawning happens before the rotation step within the same call.
			spawnBall();
		}
		if(pendingRotate)
		{
			pendingRotate = false;

			if(queuedDirection != 0)
			{
				// activeDirection = 方向
				activeDirection = queuedDirection;
				// 下一个方向
				queuedDirection = 0;
				moveTimer = 0;
				
				// Direction 1 calls rotateRing(true), which raises rotation by one; any other
				// non-zero value lowers it by one.
				boolean goReverse = activeDirection == 1;
				rotateRing(goReverse);
			}

			else
			{
				// With no queued direction, the pending flag only resets moveTimer and
				// activeDirection.
				moveTimer = 0;
				activeDirection = 0;
			}
		}
	}
}
