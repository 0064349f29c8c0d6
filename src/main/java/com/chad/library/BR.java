package com.chad.library;

/**
 * Values equal those in com.garrilia.aviation.BR, id for id.
 */
public class BR {
  public static final int _all = 0;

  public static final int isis = 1;

  public static final int item = 2;

  public static final int listener = 3;

  public static final int onClick = 4;

  public static final int onclick = 5;
}
