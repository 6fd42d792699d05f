/*
 * Node in a tree of areas. Each node holds a parent link, a list of children, a level, a check
 * flag, an id and an area info record. Checked state is pushed down the tree with setAllCheck()
 * and read back up with hasChecked(). The node is Serializable, so a whole subtree can be passed
 * along with it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 区域树结构节点类
 */

public class AreaNode implements Serializable{
    private final String TAG = "AreaNode";
    /**
     * A fixed id keeps the serialized form readable by builds with matching fields.
     */
    private static final long serialVersionUID = -1105268288484176768L;
    private AreaNode parent = null;
    /**
     * Starts as an empty list, so addChildNode() works without calling setChildren() first.
     */
    private List<AreaNode> children = new ArrayList<>();
    private int level;
    private boolean check = false;
    private String id;
    private RetArea.AreaInfo info;

    public AreaNode() {
    }

    public void setParent(AreaNode parent) {
        this.parent = parent;
    }

    public AreaNode getParent() {
        return parent;
    }

    public void setChildren(List<AreaNode> children) {
        this.children = children;
    }

    public List<AreaNode> getChildren() {
        return children;
    }

    public void addChildNode(AreaNode child) {
        children.add(child);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean getCheck() {
        return check;
    }

    public void setInfo(RetArea.AreaInfo info) {
        this.info = info;
    }

    public RetArea.AreaInfo getInfo() {
        return info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "AreaNode{" +
                "TAG='" + TAG + '\'' +
                ", parent=" + (parent == null ? null : parent.getId()) +
                ", children=" + children +
                ", level=" + level +
                ", check=" + check +
                ", id='" + id + '\'' +
                ", info=" + info +
                '}';
    }

    /**
     * Logs this node and then every descendant depth-first; info must be set on each node, or
     * info.print() throws.
     */
    public void print() {
        LogUtils.i(TAG, "----------------level=" + level + ", size=" + children.size() + ", hasParent:" + hasParent() + "------------------");
        LogUtils.d(TAG, "checked=" + check);
        info.print();
        for (int i = 0; i < children.size(); i++) {
            children.get(i).print();
        }
    }

    public void printSelf() {
        LogUtils.d(TAG, "level=" + level + ", size=" + children.size() + ", hasParent:" + hasParent());
        LogUtils.d(TAG, "checked=" + check);
        LogUtils.d(TAG, "name=" + info.getBuildName());
    }

    public boolean hasParent(){
        if(parent!=null){
            return true;
        }else{
            return false;
        }
    }

    public boolean hasChildren(){
        if(children.size()!=0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * A leaf reports its own flag, while an inner node ignores its own flag and returns true if
     * any descendant leaf is checked. For example, a checked parent with two unchecked leaves
     * returns false.
     */
    public boolean hasChecked(){
        if(children.size()==0){
            return check;
        }else{
            for(int i=0;i<children.size();i++){
                if(children.get(i).hasChecked()){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 设置本节点全选状态
     * @param check
     */
    public void setAllCheck(boolean check){
        // Every descendant gets the same value, so a later hasChecked() on this node simply
        // returns check.
        this.check = check;
        for(int i=0;i<children.size();i++){
            children.get(i).setAllCheck(check);
        }
    }
}
