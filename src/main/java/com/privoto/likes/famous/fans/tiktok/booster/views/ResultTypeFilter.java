package com.privoto.likes.famous.fans.tiktok.booster.views;

public final class ResultTypeFilter extends LambdaBase implements Function1 {

	@Override
	public Object invoke(Object p1) {
		CoroutineContext.Element element = (CoroutineContext.Element)p1;
		// Returns the element only when it is a MarkedContextElement, otherwise null.
		return element instanceof MarkedContextElement ? (MarkedContextElement)element : null;
	}

	public ResultTypeFilter() {
		super(1);
	}

  public static final ResultTypeFilter INSTANCE = new ResultTypeFilter();
}
