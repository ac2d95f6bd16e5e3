/*
 * Takes the true branch with probability chanceToTrue on each draw, using one Random shared by
 * every randomer this factory creates.
 */
package GameEngine.GeneralTools.Randomer;

import GameEngine.Boards.BoardBasic;

import java.util.Random;

public class RandomerChanceFactory<B extends BoardBasic> extends RandomerConditionFactory<B> {

	private double chance;
	private Random random;
	
	public RandomerChanceFactory(double chanceToTrue,RandomerFactory<B> ifTrue,RandomerFactory<B> ifFalse) {
		// The parent constructor takes the false branch first, so the argument order is swapped
		// here.
		super(ifFalse, ifTrue);
		chance=chanceToTrue;
		random=new Random();
	}
	
	@Override
	protected boolean condition() {
		return random.nextDouble()<chance;
	}
	
}
