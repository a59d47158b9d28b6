/*
 * Mutable workspace state: name, code, timestamps, paging, sort and filter keys, tags and members.
 * Tags and members start as empty lists rather than null.
 */
package app.data.entity;

import evvelin.libraries.common.business.data.model.common.User;

import java.util.ArrayList;
import java.util.List;

public final class Workspace {
    public String workspaceName = null;
    public String workspaceCode = null;
    public long updatedAt = 0;
    public long createdAt;
    public int pageNumber = 0;
    public int totalPages = 0;
    public String sortKey = "";
    public String filterKey = "";
    public ArrayList tags = new ArrayList<>();
    public List<User> members = new ArrayList<User>();
    public int memberCount;
    public boolean active;
}
