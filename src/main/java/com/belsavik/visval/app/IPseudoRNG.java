package com.belsavik.visval.app;

public interface IPseudoRNG {
	public void init();
	public void stirRand(byte[] seedData);
	public int nextRand();
}
