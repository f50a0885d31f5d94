/*
 * Mutable holder for a list of FenbeVoSheet items, which stays null until assigned.
 */
package fenbevo;

import java.util.ArrayList;

public final class ResultHolder {
  public ArrayList<FenbeVoSheet> items;
}
