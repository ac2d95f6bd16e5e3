/*
 * Caches and draws piece bitmaps for a board, handing the actual rendering to a SoldPrinter and
 * keeping each result so it is drawn only once per key. The factory holds the settings (jumpGrow,
 * emptyTypes, countSteps) that its inner classes read. getSoldPrinter hands out a per-radius
 * SoldBitmapCreator, which grows a list of per-type caches as types are requested. Each per-type
 * cache picks a store by the MoveOption kind and indexes it by value, number and animation step,
 * so step must lie in 0..countSteps. recycleBitmap frees every cached bitmap, after which bitmaps
 * handed out earlier can no longer be drawn.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Vector;

public class SoldBitmapCreatorFactory {


    /**
     * Scale of the enlarged canvas used for move animations; the constructor sets it to 1.35 and
     * the inner classes read it live.
     */
    private double jumpGrow;
    /**
     * When non-null, a type whose flag is true gets a blank bitmap instead of a rendered one; it
     * is read when a per-type cache is built (to allocate that blank) and on every lookup.
     */
    private boolean[] emptyTypes = null;
    /**
     * Number of animation steps; each step array has countSteps + 1 slots, so steps 0 through
     * countSteps are all valid indices.
     */
    protected int countSteps = 20;
    protected SoldPrinter soldPrinter;

    public void setJumpGrow(double jumpGrow){
        this.jumpGrow = jumpGrow;
    }
    public void setEmpty(boolean[] emptys){
        emptyTypes = emptys;
    }

    public SoldBitmapCreatorFactory(SoldPrinter soldPrinter){
        this.soldPrinter = soldPrinter;
        jumpGrow = 1.35;
    }

    /**
     * Each call returns a new creator with an empty cache, so two creators never share bitmaps,
     * even for the same radius.
     */
    public SoldBitmapCreator getSoldPrinter(int radius){
        return new SoldBitmapCreator(radius);
    }

    /**
     * Passes straight through to the printer with no caching.
     */
    public Bitmap getBitmapForPanel(int radius, int value, int number, int type, int step, MoveOption moveOption){
        return soldPrinter.getBitmapForPanel(radius, value, number, type, step, moveOption);}

    public Bitmap getBitmap(int radius, int value, int number, int type, int step, MoveOption moveOption){
        return soldPrinter.getBitmap(radius, value, number, type, step, moveOption);
    }

    public String toString(int radius){
        return soldPrinter.toString(radius);
    }

    public class SoldBitmapCreator{

        /**
         * Indexed by type; the printSold and getBitmapNon methods pad it with fresh caches up to
         * the requested type before reading it.
         */
        protected Vector<SoldBitmapCreatorForType> soldBitmapCreatorForTypes;
        protected int radius;

        public double getJumpGrow(){
            return jumpGrow;
        }

        protected SoldBitmapCreator(int radius){
            this.radius = radius;
            soldBitmapCreatorForTypes = new Vector<>();
        }

        /**
         * Returns the resting bitmap (no move, not prime) without drawing it anywhere.
         */
        public Bitmap getBitmapNon(int value, int type, int number, int step){
            while (soldBitmapCreatorForTypes.size() <= type) soldBitmapCreatorForTypes.add(new SoldBitmapCreatorForType());
            return soldBitmapCreatorForTypes.get(type).getBitmap(value, type, number, MoveOption.non(), step, false);
        }


        /**
         * The arrays are parallel and indexed by the position in values; a null numbers array
         * means -1 (no number) for every entry.
         */
        public void printSold(Canvas canvas, int[] values, int[] types, int[] numbers, int x, int y, MoveOption moveOption, int step){
            for (int i = 0; i< values.length; i++)
                printSold(canvas, values[i], types[i], numbers == null ? -1 : numbers[i], x, y, moveOption, step, false);
        }

        public void printSold(Canvas canvas, int value, int type, int number, int x, int y, MoveOption moveOption, int step){
            printSold(canvas, value, type, number, x, y, moveOption, step, false);
        }

        public void printSold(Canvas canvas, int value, int type, int number, int x, int y, MoveOption moveOption, int step, boolean prime) {
            while (soldBitmapCreatorForTypes.size() <= type) soldBitmapCreatorForTypes.add(new SoldBitmapCreatorForType());
            Bitmap bitmap = soldBitmapCreatorForTypes.get(type).getBitmap(value, type, number, moveOption, step, prime);
            // Offsetting by radius puts (x, y) at the centre of a bitmap whose side is 2 * radius.
            canvas.drawBitmap(bitmap, x - radius, y - radius, null);
        }

        public void printSold(Canvas canvas, int value, int type, int number, int x, int y, MoveOption moveOption, int step, boolean prime, final int prime_depth) {
            while (soldBitmapCreatorForTypes.size() <= type) soldBitmapCreatorForTypes.add(new SoldBitmapCreatorForType());
            Bitmap bitmap = soldBitmapCreatorForTypes.get(type).getBitmap(value, type, number, moveOption, step, prime);
            // The shrink happens after the cache lookup, so every prime call here allocates a new
            // bitmap that is not cached.
            if (prime) bitmap = makeThisPrime(bitmap, prime_depth);
            canvas.drawBitmap(bitmap, x - radius, y - radius, null);
        }

        // Draws the bitmap shrunk by prime_depth/32 around the center of a 2*radius square.
        private Bitmap makeThisPrime(Bitmap bitmap, final int prime_depth){
            Bitmap result = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // For example, radius 40 and prime_depth 8 give r = 24 * 40 / 32 = 30, so the image
            // fills a 60x60 square centred in 80x80; a depth of 0 keeps full size.
            final int r  = (32 - prime_depth) * radius / 32;
            canvas.drawBitmap(bitmap, null, new Rect(radius - r, radius - r, radius + r, radius + r), null);
            return result;
        }

        public void recycleBitmap(){
            for (SoldBitmapCreatorForType soldBitmapCreatorForType: soldBitmapCreatorForTypes)
                if (soldBitmapCreatorForType != null) soldBitmapCreatorForType.recycleBitmap();
        }

        /**
         * Cache for a single type, with one store per kind of MoveOption.
         */
        private class SoldBitmapCreatorForType{
            /**
             * Indexed by value only, so whichever step first fills a slot is reused for every
             * step.
             */
            private Vector<Bitmap> standard;

            /**
             * Indexed by value, then number, then step.
             */
            private Vector<Vector<Bitmap[]>> colorChange;
            /**
             * Indexed by the action's number, then by value, number and step as in colorChange.
             */
            private Vector<Vector<Vector<Bitmap[]>>> action;
            private Vector<Bitmap[]> create;
            private Vector<Bitmap[]> destroy;

            private Vector<Bitmap[]> primeMark;


            private Vector<Bitmap[]> fullMove;
            private Vector<Bitmap[]> startMove;
            private Vector<Bitmap[]> endMove;

            private Bitmap empty;
            private SoldBitmapCreatorForType(){

                standard = new Vector<Bitmap>();

                colorChange = new Vector<Vector<Bitmap[]>>();
                action = new Vector<Vector<Vector<Bitmap[]>>>();
                create = new Vector<Bitmap[]>();
                destroy = new Vector<Bitmap[]>();

                primeMark =  new Vector<Bitmap[]>();

                fullMove = new Vector<Bitmap[]>();
                startMove = new Vector<Bitmap[]>();
                endMove = new Vector<Bitmap[]>();

                if (emptyTypes != null)
                    empty = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);

            }

            /**
             * Fills a slot lazily on first request; the prime path renders at full radius, then
             * shrinks using the step as the depth, so step 8 gives 24/32 of full size.
             */
            private Bitmap getBitmapByVec(Vector<Bitmap[]> vector, int value, int type, MoveOption moveOption, int step, boolean prime){
                while (vector.size() <= value) vector.add(new Bitmap[countSteps + 1]);
                Bitmap bitmap = vector.get(value)[step];
                if (bitmap == null){
                    if (prime)
                        vector.get(value)[step] = bitmap = makeThisPrime(soldPrinter.getBitmap(radius, value, -1, type, step, moveOption), step);
                    else
                        if (moveOption.isMove())
                            vector.get(value)[step] = bitmap = getMoveBitmap(value, type, step, moveOption);
                        else
                            vector.get(value)[step] = bitmap = soldPrinter.getBitmap(radius, value, -1, type, step, moveOption);}
                return bitmap;
            }

            /**
             * With radius 40 and jumpGrow 1.35 the canvas side is 108 and dif is 28. A full move
             * grows to radius + dif / 2 at the middle step (step 10 of 20 gives 40 + 28 * 10 / 20
             * = 54, exactly filling the canvas) and shrinks back after it. A start move grows
             * toward radius + dif / 2 by the last step, and an end move shrinks from there.
             */
            private Bitmap getMoveBitmap(int value, int typ, int step, MoveOption moveOption){
                Bitmap bitmap = Bitmap.createBitmap((int)(2.0 * jumpGrow * radius), (int)(2.0 * jumpGrow * radius), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                int vradius = radius;
                int dif = (int)(2.0 * jumpGrow * radius) - 2*radius;
                if (moveOption.isFullMove()){
                    if (step <= countSteps / 2)
                        vradius = radius + dif * step / countSteps; else
                        vradius = radius + dif * (countSteps - step) / countSteps;
                }else if (moveOption.isStartMove())
                    vradius = radius + dif / 2 * step / countSteps;
                else if (moveOption.isEndMove())
                    vradius = radius + dif / 2 * (countSteps - step) / countSteps;

                // Centres the resized piece on the enlarged canvas.
                canvas.drawBitmap(soldPrinter.getBitmap(vradius, value, -1, typ, step, moveOption), bitmap.getWidth() / 2 - vradius, bitmap.getHeight() / 2 - vradius, null);
                return bitmap;
            }

            private Bitmap getBitmapByVecVec(Vector<Vector<Bitmap[]>> vector, int value, int number, int type, MoveOption moveOption, int step){
                // A number of -1 is stored under the value itself.
                if (number == -1) number = value;
                while (vector.size() <= value) vector.add(new Vector<Bitmap[]>());
                Vector<Bitmap[]> vectorIn = vector.get(value);
                while (vectorIn.size() <= number) vectorIn.add(new Bitmap[countSteps + 1]);
                Bitmap bitmap = vectorIn.get(number)[step];
                if (bitmap == null)
                    vectorIn.get(number)[step] = bitmap = soldPrinter.getBitmap(radius, value, number, type, step, moveOption);
                return bitmap;
            }

            private Bitmap getBitmap(int value, int type, int number, MoveOption moveOption, int step, boolean prime){

                // Blank types skip every store and the printer.
                if (emptyTypes != null && emptyTypes.length > type && emptyTypes[type]) return this.empty;

                // Prime applies only when the option is non and there is no number; otherwise the
                // prime flag is ignored here and the lookup falls through to the kind checks.
                if (prime && moveOption.isNon()) {
                    if  (number == -1)
                        return getBitmapByVec(primeMark, value, type, moveOption, step, true);
                }

                // The first matching kind wins, in the order create, destroy, full move, end move,
                // start move, non-or-move, action.
                if (moveOption.isCreate())
                    return getBitmapByVec(create, value, type, moveOption, step, false);
                else if (moveOption.isDestroy())
                    return getBitmapByVec(destroy, value, type, moveOption, step, false);
                else if (moveOption.isFullMove())
                    return getBitmapByVec(fullMove, value, type, moveOption, step, false);
                else if (moveOption.isEndMove())
                    return getBitmapByVec(endMove, value, type, moveOption, step, false);
                else if (moveOption.isStartMove())
                    return getBitmapByVec(startMove, value, type, moveOption, step, false);
                else if (moveOption.isNonOrMove()) {
                    // A given number selects a colour-change variant, cached per step.
                    if (number != -1)
                        return getBitmapByVecVec(colorChange, value, number, type, moveOption, step);
                    else{
                        while (standard.size() <= value) standard.add(null);
                        // This store ignores the step once filled.
                        Bitmap bitmap = standard.get(value);
                        if (bitmap == null)
                            standard.set(value, bitmap = soldPrinter.getBitmap(radius, value, -1, type, step, moveOption));
                        return bitmap;
                    }

                }else if (moveOption.isAction()){
                    // The action's number picks the outer slot, so it must not be negative.
                    int num = moveOption.getNumber();
                    while (action.size() < num + 1) action.add(new Vector<Vector<Bitmap[]>>());
                    return getBitmapByVecVec(action.get(num), value, number, type, moveOption, step);
                }
                // Null is returned when the option matches none of the kinds above.
                return null;
            }

            /**
             * Each recycle helper walks one more level of nesting than the one it calls.
             */
            private void recycleBitmap3(Vector<Vector<Vector<Bitmap[]>>> vector){
                for (Vector<Vector<Bitmap[]>> vectorbb: vector) if (vectorbb != null) recycleBitmap2(vectorbb);
            }

            private void recycleBitmap2(Vector<Vector<Bitmap[]>> vector){
                for (Vector<Bitmap[]> vectorb: vector) if (vectorb != null) recycleBitmap1(vectorb);
            }

            private void recycleBitmap1(Vector<Bitmap[]> vector){
                for (Bitmap[] bs: vector)
                    if (bs != null)
                        for (int i = 0; i< bs.length; i++)
                            if (bs[i] != null) bs[i].recycle();
            }

            /**
             * Recycles the blank bitmap and every bitmap in every store, but the stores keep their
             * entries.
             */
            public void recycleBitmap(){
                if (empty != null) empty.recycle();
                for (Bitmap bitmap: standard) if (bitmap != null) bitmap.recycle();
                recycleBitmap2(colorChange);
                recycleBitmap1(create);
                recycleBitmap1(destroy);
                recycleBitmap1(fullMove);
                recycleBitmap1(startMove);
                recycleBitmap1(endMove);
                recycleBitmap1(primeMark);
                recycleBitmap3(action);
            }


        }
    }
}
