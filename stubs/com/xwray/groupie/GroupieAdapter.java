// Stand-in for Groupie's com.xwray.groupie.GroupieAdapter (not served by Maven Central here):
// a GroupAdapter with plain GroupieViewHolders.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
