/*
 * Pairs a Workspace header with an untyped item list, expanded flag and position.
 */
package app.data.entity;

import java.util.ArrayList;

public final class Section {
    public Workspace header;
    public ArrayList items;
    public boolean expanded;
    public int position = 0;
}
