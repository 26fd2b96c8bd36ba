/*
 * Runs the gameplay scene, whose objects live in a static list. Each update runs the player, then
 * every listed object, and drops any object that set needsRemoval during its own update. It then
 * resets the oven flags, advances the message queue and tests object pairs for overlap. Drawing
 * goes in passes: every object's drawBack, the player, each object's draw, then every drawFront.
 * onLevelEvent and the static spawnObjects create objects keyed by game state and event numbers,
 * keeping the newest instance of each kind in a static field. Pointer input goes to the player and
 * then to every object.
 */
package com.taltavik.gamemanager;

import com.taltavik.mycatbella.BookObject;
import com.taltavik.mycatbella.Box;
import com.taltavik.mycatbella.BreadOrMeat;
import com.taltavik.mycatbella.BucketObject;
import com.taltavik.mycatbella.CatBed;
import com.taltavik.mycatbella.DishObject;
import com.taltavik.mycatbella.DuckObject;
import com.taltavik.mycatbella.FoodCombinations;
import com.taltavik.mycatbella.HoleMouse;
import com.taltavik.mycatbella.Hurdle;
import com.taltavik.mycatbella.KitchenTableAndPlates;
import com.taltavik.mycatbella.MouseObject;
import com.taltavik.mycatbella.Oven;
import com.taltavik.mycatbella.Player;
import com.taltavik.mycatbella.Position;
import com.taltavik.mycatbella.Ring1;
import com.taltavik.mycatbella.ShowerObject;
import com.taltavik.mycatbella.Soap;
import com.taltavik.mycatbella.SpiderObject;
import com.taltavik.mycatbella.StoolObject;
import com.taltavik.mycatbella.Stuffings1;
import com.taltavik.mycatbella.Stuffings2;
import com.taltavik.mycatbella.Stuffings3;
import com.taltavik.mycatbella.TapAndDrag;
import com.taltavik.mycatbella.TapTuts;
import com.taltavik.mycatbella.ToyFish;
import com.taltavik.mycatbella.Tutorial;
import com.taltavik.mycatbella.ViewGameplay;
import com.taltavik.mycatbella.WoolBall;
import com.taltavik.platform.ArrayList;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;

public class GameObjectManager {

	/**
	 * Holds GameObject instances as a raw list; every access casts the element back to GameObject.
	 */
	public static ArrayList objects;
	public static MessageQueue messageQueue;
	public Player player;

	public static Box box;
	public static CatBed catBed;
	public static WoolBall woolBall;
	public static SpiderObject spiderObject;
	public static BookObject bookObject;
	public static DishObject dishObject;
	public static BucketObject bucketObject;
	public static StoolObject stoolObject;
	public static Ring1 ring;
	public static Hurdle hurdle;
	public static HoleMouse holeMouse;
	public static ToyFish toyFish;
	public static MouseObject mouseObject;
	public static DuckObject duckObject;
	public static ShowerObject showerObject;
	public static Tutorial tutorial;
	public static TapTuts tapTuts;
	public static TapAndDrag tapAndDrag;
	public static Position position;
	public static Soap soap;

	public static double elapsedTime;
	/**
	 * An object sets this during its own update to ask for removal; it is cleared before each
	 * object's update and checked right after.
	 */
	public static boolean needsRemoval = false;
	boolean boxPresent;

	/**
	 * Constructing a manager replaces the static list and queue, discarding any previous scene.
	 * The layout is computed before any spawn reads positions from it.
	 */
	public GameObjectManager() {
		objects = new ArrayList();
		messageQueue = new MessageQueue();
		player = new Player();
		position = new Position();
		position.layout();
		tutorial = new Tutorial();
		tapTuts = new TapTuts();
		tapAndDrag = new TapAndDrag();
	}

	public void update() {
		ViewGameplay.elapsedSeconds = 0;
		player.update();
		for (int i = 0; i < objects.size(); i++) {
			GameObject object = (GameObject) objects.get(i);
			needsRemoval = false;
			object.update();

			if (needsRemoval) {
				objects.remove(object);
				// Stepping back makes the object that shifted into slot i get visited. For
				// example, removing index 2 of 5 makes the next pass visit the new index 2.
				i--;
			}
		}
		// Unless Oven.removeStuffings1 is set, the three Oven flags are reset on every update.
		if (Oven.removeStuffings1 == true) {
		} else {
			Oven.removeStuffings1 = false;
			Oven.removeStuffings2 = false;
			Oven.removeStuffings3 = false;
		}
		// Collisions are tested after every object has moved, so they see this frame's positions.
		messageQueue.update();
		checkCollisions();
	}

	public void draw(Graphics g) {
		drawBack(g);
		player.draw(g);
		for (int i = 0; i < objects.size(); i++) {
			((GameObject) objects.get(i)).draw(g);
		}
		drawFront(g);
		messageQueue.draw(g);
	}

	public void drawBack(Graphics g) {
		for (int i = 0; i < objects.size(); i++) {
			((GameObject) objects.get(i)).drawBack(g);
		}
		messageQueue.draw(g);
	}

	public void checkCollisions() {
		if (box != null) {
			for (int i = 0; i < objects.size(); i++) {
				GameObject g1 = (GameObject) objects.get(i);
			}
			// Set the first time a box exists; nothing here clears it.
			boxPresent = true;
		}

		// Each unordered pair is tested once (i < j) and both objects are notified. With 10
		// objects that is 45 tests, and the onCollide results are not used here.
		for (int i = 0; i < objects.size(); i++) {
			GameObject g1 = (GameObject) objects.get(i);
			for (int j = i + 1; j < objects.size(); j++) {
				GameObject g2 = (GameObject) objects.get(j);

				if (g1.collisionRect != null && g2.collisionRect != null) {
					if (overlaps(g1, g2)) {
						g1.onCollide(g2);
						g2.onCollide(g1);
					}
				}
			}
		}
	}

	/**
	 * The queue is nulled here, so update and draw need a newly constructed manager before they
	 * run again.
	 */
	public void deallocate() {
		objects.clear();
		messageQueue.messages.clear();
		messageQueue.currentMessage = null;
		messageQueue = null;
	}
	
	/**
	 * What spawns depends on ViewGameplay.gameState; any other state spawns nothing. Player,
	 * tutorial and both tap helpers are listed after it on every call regardless of state, once
	 * each, however many events the scene has had.
	 */
	public void onLevelEvent(int event) { 
		switch(ViewGameplay.gameState) {
		case 2:
			spawnCatBed(event);
			break;
		case 3:
			spawnBathObjects(event);
			break;
		case 4:
			spawnKitchenObjects();
			break;
		case 5:
			handleNoOp(event);
			// State 5 locks player interaction after its handler runs.
			Player.isInteractionLocked = true;
			break;
		}
		
		// Re-adding these four at the end of the list makes them update and draw after the scene's
		// spawned objects, so they paint on top.
		objects.removeAll(java.util.Arrays.asList(player, tutorial, tapTuts, tapAndDrag));
		objects.add(player);	
		objects.add(tutorial);  
		objects.add(tapTuts);   
		objects.add(tapAndDrag);
	}

	private void handleNoOp(int event) {
	}
	
	private void spawnKitchenObjects() {
		objects.add(new Oven());
		// After the two adjustments below, the two bread values always differ and never form the
		// pair 3 and 5. For example, 6 and 6 become 6 and 5, 4 and 4 become 4 and 5, and 5 and 3
		// become 6 and 3.
		int bread = PlatformService.randomRange(1, 7);
		int bread2 = PlatformService.randomRange(1, 7);
		if (bread == bread2) {
			if (bread == 6)
				bread2 = 5;
			else
				bread2 = bread + 1;
		}
		if (bread == 3 && bread2 == 5)
			bread = bread + 1;
		else if (bread2 == 3 && bread == 5)
			bread = bread + 1;
		int meat = PlatformService.randomRange(7, 11);
		objects.add(new BreadOrMeat(bread, position.firstBreadPosition.x, position.firstBreadPosition.y)); 
		objects.add(new BreadOrMeat(bread2, position.secondBreadPosition.x, position.secondBreadPosition.y)); 
		objects.add(new BreadOrMeat(meat, position.meatPosition.x, position.meatPosition.y)); 
		// The first stuffings take the same bread values as the bread pieces, and FoodCombinations
		// receives the final bread, bread2 and meat values.
		objects.add(new Stuffings1(bread, position.firstStuffing1Position.x, position.firstStuffing1Position.y)); 
		objects.add(new Stuffings1(bread2, position.secondStuffing1Position.x, position.secondStuffing1Position.y)); 
		objects.add(new Stuffings2(position.firstStuffing2Position.x, position.firstStuffing2Position.y)); 
		objects.add(new Stuffings2(position.secondStuffing2Position.x, position.secondStuffing2Position.y)); 
		objects.add(new Stuffings3(position.firstStuffing3Position.x, position.firstStuffing3Position.y)); 
		objects.add(new Stuffings3(position.secondStuffing3Position.x, position.secondStuffing3Position.y)); 
		objects.add(new KitchenTableAndPlates());		
		objects.add(new FoodCombinations(bread, bread2, meat));
	}

	private void spawnBathObjects(int event) {
		// Event 403 swaps in a fresh soap and drops the tutorial. Every other bath event adds one
		// new object, so a repeated event adds another instance and the static field points to the
		// newest one.
		if (event == 403) {
			objects.remove(tutorial); 
 			objects.remove(soap);    
			soap = new Soap();  
			objects.add(soap);    
		} else if (event == 606) {
			showerObject = new ShowerObject();	
			objects.add(showerObject);
		} else if (event == 607) {
			bucketObject = new BucketObject();	
			objects.add(bucketObject);
		} else if (event == 608) {
			// The mouse and the duck start at 80% of the screen width, truncated; a width of 800
			// gives 640.
			mouseObject = new MouseObject((int) (GameManager.screenWidth * 0.8)); 
			objects.add(mouseObject);
		} else if (event == 609) {
			duckObject = new DuckObject((int) (GameManager.screenWidth * 0.8));   
			objects.add(duckObject);

		} else if (event == 611) {
			stoolObject = new StoolObject();
			objects.add(stoolObject);
		}
	}

	private void spawnCatBed(int event) {
		if (event == 605) {
			// Event 605 empties the scene before adding the cat bed; onLevelEvent then re-adds the
			// player and helpers.
			objects.clear(); 
			catBed = new CatBed();
			objects.add(catBed);
		}
	}

	/**
	 * Writes into the static list, so a manager must have been constructed first. For type 604 the
	 * left toggle is checked first, so it wins if both are set, and nothing spawns if neither is
	 * set.
	 */
	public static void spawnObjects(int type) {
		if (type == 601) {
			box = new Box();
			objects.add(box);
		} else if (type == 602) {
			spiderObject = new SpiderObject();
			objects.add(spiderObject);
		} else if (type == 603) {
			bookObject = new BookObject();
			objects.add(bookObject);
		} else if (type == 610) {
			// The toy fish starts at 15% of the screen width; a width of 800 gives 120.
			toyFish = new ToyFish((int) (GameManager.screenWidth * 0.15)); 
			objects.add(toyFish);
		} else if (type == 604 && ViewGameplay.leftSideToggle) {
			dishObject = new DishObject(701);
			objects.add(dishObject);
		} else if (type == 604 && ViewGameplay.rightSideToggle) {
			dishObject = new DishObject(702);
			objects.add(dishObject);
		}
	}

	public void pointerDragged(float x, float y) {
		// No hit test happens here: the player and every object receive each event with id 0 and
		// must decide for themselves whether it concerns them.
		player.onPointerDragged(0, x, y);
		for (int i = 0; i < objects.size(); i++) {
			((GameObject) objects.get(i)).onPointerDragged(0, x, y);
		}
	}

	public void pointerReleased(float x, float y) {
		player.onPointerReleased(0, x, y);
		for (int i = 0; i < objects.size(); i++) {
			((GameObject) objects.get(i)).onPointerReleased(0, x, y);
		}
	}

	public void pointerPressed(float x, float y) {
		player.onPointerPressed(0, x, y);
		for (int i = 0; i < objects.size(); i++) {
			((GameObject) objects.get(i)).onPointerPressed(0, x, y);
		}
	}

	public void drawFront(Graphics g) {
		for (int i = 0; i < objects.size(); i++) {
			((GameObject) objects.get(i)).drawFront(g);
		}
	}

	private boolean overlaps(GameObject g1, GameObject g2) {
		// The comparisons are strict, so rectangles that only share an edge do not collide. For
		// example, one rectangle with right = 10 and another with left = 10 do not overlap.
		return g1.collisionRect.right > g2.collisionRect.left && g1.collisionRect.left < g2.collisionRect.right && g1.collisionRect.top < g2.collisionRect.bottom && g1.collisionRect.bottom > g2.collisionRect.top;
	}
}
