/*
 * Keeps one shared record of what is selected in the active workspace's graph and relays UI change
 * events to registered listeners, with one Vector per event kind. Selection notices come in pairs:
 * a pre-change call raises a boolean flag and runs the "before" callbacks, then the matching
 * changed call recounts selected factors, edges, actors, groups and objects from the active
 * workspace, hands the resulting enum to each listener and lowers the flag. Listeners can poll
 * those flags through the is...SemaphoreSet getters to tell whether such a pass is under way. The
 * other notify methods only loop over their listeners. notifyWorkspaceChange fires every
 * changed-state notice except DB attribute selection, and none of the pre-change ones.
 */
package com.velbetec.ui;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * 功能：界面状态管理器，单例模式类，负责管理图形界面状态
 * 
 */
public class UIStateManager {

	/**
	 * Each vector holds the listeners for one event kind, and the notify methods call them in
	 * insertion order.
	 */
	private Vector<IGraphStructureChangeListener> graphStructureListeners;

	private Vector<ISelectionStateListener> selectionStateListenerVector;

	private Vector<IActorSelectionStateListener> actorSelectionStateListnerVector;

	private Vector<IActorListChangeListener> actorListChangeListener;

	private Vector<IReportGeneratorListener> reportListener;

	private Vector<IGroupSelectionStateListener> groupSelectionStateListener;

	private Vector<IObjectSelectionStateListener> objectSelectionStateListener;

	private Vector<IGroupListChangeListener> groupListChangeListener;

	private Vector<IObjectListChangeListener> objectListChangeListener;

	private Vector<IUndoRedoChangeListener> undoRedoChangeListeners;

	private Vector<IProjectChangeListener> projectChangeListeners;

	private Vector<ITimelineChangeListener> timelineChangeListeners;

	private Vector<IProjectChangeSelectionListener> projectSelectionChangeListener;
	
	private Vector<IDBAttributeChangeListener> dbAttribtueChangeListener;
	
	private Vector<IDBAttributeSelectionChangeListener> dbAttributeSelectionChangeListener;

	private Vector<IReporterViewListener> reporterViewListener;

	private Vector<IReporterSelectionStateListener> reporterSelectionListener;

	/**
	 * Raised by notifyPreSelectionChange, notifyPreGroupSelectionChange and
	 * notifyPreObjectSelectionChange and lowered by their changed counterparts, so graph, group
	 * and object selection passes all share this one flag; notifyDBAttributeSelectionChanged also
	 * lowers it.
	 */
	private boolean selectionUpdaterSemaphore; // 选择状态更新信号量

	/**
	 * Raised by notifyPreActorSelectionChange and lowered at the end of
	 * notifyActorSelectionChanged; it is separate from the shared selection flag.
	 */
	private boolean actorSelectionUpdaterSemaphore; // 演员选择状态更新信号量

	/**
	 * True only while notifyUndoRedoChange is looping over its listeners.
	 */
	private boolean undoRedoUpdaterSemaphore; // 撤销/重做状态更新信号量

	/**
	 * True only while notifyProjectChange is looping over its listeners.
	 */
	private boolean projectChangeSemaphore; // 项信息跟新信号量

	/**
	 * True only while notifyTimelineChange is looping over its listeners.
	 */
	private boolean timelineChangeSemaphore; // 时间线信息跟新信号量

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static UIStateManager singletonInstance; // 类的单例

	// 图形结构选择状态
	public enum SelectionState {
		/**
		 * Derived in updateSelectionState from the selected factor count, counting factors both in
		 * and out of the graph, together with the selected edge count; MIXED covers every case
		 * where both counts are non-zero.
		 */
		NO_SELECTION, SINGLE_FACTOR, MULTIPLE_FACTORS, SINGLE_EDGE, MULTIPLE_EDGE, MIXED
	}

	// Edge选择状态枚举
	public enum EdgeSelectionState {
		/**
		 * Set from the number of selected NCF relations: 0, 1, or 2 and more.
		 */
		NO_EDGE_SELECTED, ONE_EDGE_SELCTED, MULTIPLE_EDGES_SELECTED
	}

	// Node选择状态枚举
	public enum NodeSelectionState {
		/**
		 * Counts only selected factors that are in the graph.
		 */
		NO_NODE_SELECTED, ONE_NODE_SELECTED, MULTIPLE_NODES_SELECTED
	}

	// factor选择数状态枚举
	public enum FactorSelectionState {
		/**
		 * Counts only selected factors that are not in the graph, so a factor adds to this state
		 * or to the node state, never to both.
		 */
		NO_FACTOR_SELECTED, ONE_FACTOR_SELECTED, MULTIPLE_FACTORS_SELECTED
	}

	// actor选中状态
	public enum ActorSelectionState {
		NO_ACTOR_SELECTED, ONE_ACTOR_SELECTED, MULTIPLE_ACTORS_SELECTED
	}

	/**
	 * Set from how many of the graph's groups report isSelected.
	 */
	public enum GroupSelectionState {
		NO_GROUP_SELECTED, ONE_GROUP_SELECTED, MULTIPLE_GROUPS_SELECTED
	}

	/**
	 * Set from how many of the graph's objects report isSelected.
	 */
	public enum ObjectSelectionState{
		NO_OBJECT_SELECTED,ONE_OBJECT_SELECTED,MULTIPLE_OBJECTS_SELECTED
	}

	/**
	 * Each of these state fields holds the last value computed by updateSelectionState and stays
	 * unchanged between changed notices.
	 */
	private SelectionState selectionState;  // 图形结构选择状态

	private EdgeSelectionState edgeSelectionState; // 边选择状态

	private NodeSelectionState nodeSelectionState; // 节点选择状态

	private FactorSelectionState factorSelectionState; // 因素选择状态

	private ActorSelectionState actorSelectionState; // 演员选择状态

	private GroupSelectionState groupSelecitonState;

	private ObjectSelectionState objectSelectionState;

	/**
	 * 单例模式获取管理器实例，若实例未初始化则初始化实例
	 */
	public static UIStateManager getInstance() {
		// The null check builds the instance on the first call only.
		if (singletonInstance == null) {
			singletonInstance = new UIStateManager();
		}
		return singletonInstance;
	}

	/**
	 * 私有构造器(单例模式，不能自由构建对象)
	 */
	private UIStateManager() {

		// Every state starts at its empty value, so the getters return a non-null enum before any
		// update has run.
		selectionState = SelectionState.NO_SELECTION;		
		edgeSelectionState = EdgeSelectionState.NO_EDGE_SELECTED;
		nodeSelectionState = NodeSelectionState.NO_NODE_SELECTED;
		factorSelectionState = FactorSelectionState.NO_FACTOR_SELECTED;
		actorSelectionState = ActorSelectionState.NO_ACTOR_SELECTED;
		groupSelecitonState = GroupSelectionState.NO_GROUP_SELECTED;
		objectSelectionState = ObjectSelectionState.NO_OBJECT_SELECTED;  

		// All listener vectors start empty, so notify calls made before any registration do
		// nothing.
		graphStructureListeners = new Vector<IGraphStructureChangeListener>();

		selectionStateListenerVector = new Vector<ISelectionStateListener>();

		actorSelectionStateListnerVector = new Vector<IActorSelectionStateListener>();

		actorListChangeListener = new Vector<IActorListChangeListener>();

		reportListener = new Vector<IReportGeneratorListener>();

		groupSelectionStateListener = new Vector<IGroupSelectionStateListener>();

		objectSelectionStateListener = new Vector<IObjectSelectionStateListener>();

		groupListChangeListener = new Vector<IGroupListChangeListener>();

		objectListChangeListener = new Vector<IObjectListChangeListener>();

		undoRedoChangeListeners = new Vector<IUndoRedoChangeListener>();

		projectChangeListeners = new Vector<IProjectChangeListener>();

		timelineChangeListeners = new Vector<ITimelineChangeListener>();

		projectSelectionChangeListener = new Vector<IProjectChangeSelectionListener>();

		dbAttribtueChangeListener = new Vector<IDBAttributeChangeListener>();

		dbAttributeSelectionChangeListener = new Vector<IDBAttributeSelectionChangeListener>();

		reporterViewListener = new Vector<IReporterViewListener>();

		reporterSelectionListener = new Vector<IReporterSelectionStateListener>();

		// All flags start lowered, meaning no update pass is running.
		selectionUpdaterSemaphore = false;

		actorSelectionUpdaterSemaphore = false;

		undoRedoUpdaterSemaphore = false;

		projectChangeSemaphore = false;

		timelineChangeSemaphore = false;

	}

	/**
	 * 添加参与者更变监听器
	 *
	 */
	public void addActorListChangeListener(IActorListChangeListener listener) {
		// Vector.contains compares with equals, so a listener equal to one already present is not
		// added a second time; the other add methods with this check behave the same.
		if (actorListChangeListener.contains(listener)) {
			return;
		} else {
			actorListChangeListener.add(listener);
		}
	}

	/**
	 * 添加报表更变监听器
	 *
	 */
	public void addReporterViewChangeListener(IReporterViewListener listener) {
		if (reporterViewListener.contains(listener)) {
			return;
		} else {
			reporterViewListener.add(listener);
		}
	}

	/**
	 * 添加报表选择更变监听器
	 *
	 */
	public void addReporterSelectionChangeListener(IReporterSelectionStateListener listener) {
		if (reporterSelectionListener.contains(listener)) {
			return;
		} else {
			reporterSelectionListener.add(listener);
		}
	}

	/**
	 * 添加报表监听器
	 *
	 */
	public void addReportListener(IReportGeneratorListener listener) {
		if (reportListener.contains(listener)) {
			return;
		} else {
			reportListener.add(listener);
		}
	}

	/**
	 * 移除参与者列表更变监听器
	 *
	 */
	public void removeActorListChangeListener(IActorListChangeListener listener) {
		// The contains check means removing an absent listener leaves the vector unchanged.
		if (actorListChangeListener.contains(listener)) {
			actorListChangeListener.remove(listener);
		}
	}

	/**
	 * 移除报表视图更变监听器
	 *
	 */
	public void removeReporterViewChangeListener(IReporterViewListener listener) {
		if (reporterViewListener.contains(listener)) {
			reporterViewListener.remove(listener);
		}
	}

	/**
	 * 移除报表选择更变监听器
	 *
	 */
	public void removeReporterSelectionChangeListener(IReporterSelectionStateListener listener) {
		if (reporterSelectionListener.contains(listener)) {
			reporterSelectionListener.remove(listener);
		}
	}



	/**
	 * 通知监听器报表生成器更变
	 *
	 */
	public void notifyReportGeneratorChanged() {
		// The count is read once before the loop, so a listener added during a callback is not
		// called until the next notify.
		int size = reportListener.size();
		for (int i = 0; i < size; ++i) {
			reportListener.get(i).notifyReportGeneratorChange();
		}
	}

	/**
	 * 通知监听器参与者列表更变
	 *
	 */
	public void notifyActorListChanged() {
		int size = actorListChangeListener.size();
		for (int i = 0; i < size; ++i) {
			IActorListChangeListener listener = actorListChangeListener.get(i);
			listener.notifyActorListChanged();
		}
	}

	/**
	 * 通知监听器报表视图更变
	 *
	 */
	public void notifyReporterChanged() {
		int size = reporterViewListener.size();
		for (int i = 0; i < size; ++i) {
			IReporterViewListener listener = reporterViewListener.get(i);
			listener.notifyReporterChange();
		}
	}

	/**
	 * 通知监听器报表选择更变
	 *
	 */
	public void notifyReporterSelectionChanged() {
		int size = reporterSelectionListener.size();
		for (int i = 0; i < size; ++i) {
			IReporterSelectionStateListener listener = reporterSelectionListener.get(i);
			listener.notifyReporterSelectionChange();
		}
	}

	/**
	 * 当报表选择前发生变化时，通知监听器
	 *
	 */
	public void notifyReporterPreSelectionChanged() {
		// Uses the same vector as notifyReporterSelectionChanged but calls the pre-change
		// callback; unlike the graph selection pair, it sets no flag.
		int size = reporterSelectionListener.size();
		for (int i = 0; i < size; ++i) {
			IReporterSelectionStateListener listener = reporterSelectionListener.get(i);
			listener.notifyReporterPreSelectionChange();
		}
	}

	/**
	 * 添加组列表更变监听器
	 *
	 */
	public void addGroupListChangeListener(IGroupListChangeListener listener) {
		if (groupListChangeListener.contains(listener)) {
			return;
		} else {
			groupListChangeListener.add(listener);
		}
	}

	/**
	 * 添加对象列表更变监听器
	 *
	 */
	public void addObjectListChangeListener(IObjectListChangeListener listener) {
		if (objectListChangeListener.contains(listener)) {
			return;
		} else {
			objectListChangeListener.add(listener);
		}
	}

	/**
	 * 移除组列表更变监听器
	 *
	 */
	public void removeGroupListChangeListener(IGroupListChangeListener listener) {
		if (groupListChangeListener.contains(listener)) {
			groupListChangeListener.remove(listener);
		}
	}

	/**
	 * 添加DB属性更变监听器
	 *
	 */
	public void addDBAttributeChangeListener(IDBAttributeChangeListener listener){
		// Duplicates by equals are skipped, the same as for the other list listeners.
		if(dbAttribtueChangeListener.contains(listener)){
			return ;
		}
		else{
			dbAttribtueChangeListener.add(listener);
		}
	}

	/**
	 * 移除DB属性更变监听器
	 *
	 */
	public void removeDBAttributeChangeListener(IDBAttributeChangeListener listener){
		if(dbAttribtueChangeListener.contains(listener)){
			dbAttribtueChangeListener.remove(listener);
		}
	}

	/**
	 * 移除对象列表更变监听器
	 *
	 */
	public void removeObjectListChangeListener(IObjectListChangeListener listener) {
		if (objectListChangeListener.contains(listener)) {
			objectListChangeListener.remove(listener);
		}
	}

	/**
	 * 通知监听器组列表更变
	 *
	 */
	public void notifyGroupListChanged() {
		int size = groupListChangeListener.size();
		for (int i = 0; i < size; ++i) {
			IGroupListChangeListener listener = groupListChangeListener.get(i);
			listener.notifyGroupListChanged();
		}
	}

	/**
	 * 通知监听器DB参数更变
	 * */
	public void notifyDBAttributeChanged(){
		int size = dbAttribtueChangeListener.size();
		for (int i = 0; i < size; ++i) {
			IDBAttributeChangeListener listener = dbAttribtueChangeListener.get(i);
			listener.notifyDBAttributeChange();
		}
	}
	/**
	 * 通知监听器对象列表更变
	 *
	 */
	public void notifyObjectListChanged() {
		int size = objectListChangeListener.size();
		for (int i = 0; i < size; ++i) {
			IObjectListChangeListener listener = objectListChangeListener.get(i);
			listener.notifyObjectListChanged();
		}
	}

	/**
	 * 添加项选择更变监听器
	 *
	 */
	public void addProjectSelectionChangeListener(IProjectChangeSelectionListener listener) {
		if (projectSelectionChangeListener.contains(listener)) {
			return;
		} else {
			projectSelectionChangeListener.add(listener);
		}
	}

	/**
	 * 移除项选择更变监听器
	 *
	 */
	public void removeActorListChangeListener(IProjectChangeSelectionListener listener) {
		// This overload takes an IProjectChangeSelectionListener and removes it from the project
		// selection vector; Java picks it over the actor-list overload by the argument's static
		// type.
		if (projectSelectionChangeListener.contains(listener)) {
			projectSelectionChangeListener.remove(listener);
		}
	}

	/**
	 * 通知监听器项选择更变
	 *
	 */
	public void notifyProjectSelectionChanged() {
		int size = projectSelectionChangeListener.size();
		for (int i = 0; i < size; ++i) {
			IProjectChangeSelectionListener listener = projectSelectionChangeListener.get(i);
			listener.notifyProjectSelectionChange();
		}
	}

	// 添加图结构变更监听器
	public void addGraphStructureChangeListener(IGraphStructureChangeListener listener) {
		// There is no duplicate or null check here, so a listener added twice is called twice per
		// notify, and one remove call takes out only its first occurrence.
		graphStructureListeners.add(listener);
	}

	// 移除图结构变更监听器
	public void removeGraphStructureChangeListner(IGraphStructureChangeListener listener) {
		graphStructureListeners.remove(listener);
	}

	// 通知图结构变更监听器
	public void notifyGraphStructureChanged() {
		int size = graphStructureListeners.size();
		for (int i = 0; i < size; ++i) {
			IGraphStructureChangeListener listener = graphStructureListeners.get(i);
			listener.graphStructureChanged();
		}
	}

	// 添加选择状态监听器
	public void addSelectionStateListener(ISelectionStateListener listener) {
		// A null listener is ignored, and so is one already present by equals.
		if (listener == null) {

		} else {
			if (selectionStateListenerVector.contains(listener)) {

			} else {
				selectionStateListenerVector.add(listener);
			}
		}
	}

	// 移除选择状态监听器
	public void removeSelectionStateListener(ISelectionStateListener listener) {
		if (listener == null) {

		} else {
			// Vector.remove returns false and changes nothing when the listener is absent, so no
			// contains check is needed.
			selectionStateListenerVector.remove(listener);
		}
	}

	// 选择发生前通知监听器
	public void notifyPreSelectionChange() {
		// The flag is raised before the callbacks run, so each before-callback already sees
		// isSelectionUpdaterSemaphoreSet return true.
		selectionUpdaterSemaphore = true;
		int size = selectionStateListenerVector.size();
		for (int i = 0; i < size; ++i) {
			ISelectionStateListener listener = selectionStateListenerVector.get(i);
			listener.notifyBeforeSelctionStateChange();
		}
	}

	// 选择更变通知监听器
	public void notifySelectionChanged() {
		// Recomputes every selection enum before notifying, so listeners receive fresh state; only
		// SelectionState is passed, and the edge, node and factor states are read through their
		// getters.
		updateSelectionState();
		int size = selectionStateListenerVector.size();
		for (int i = 0; i < size; ++i) {
			ISelectionStateListener listener = selectionStateListenerVector.get(i);
			listener.notifySelectionStateChange(selectionState);
		}
		// The flag is lowered only after every listener has been called, which closes the pair
		// opened by notifyPreSelectionChange.
		selectionUpdaterSemaphore = false;
	}

	// 添加撤销重做更变监听器
	public void addUndoRedoChangeListener(IUndoRedoChangeListener listener) {
		if (listener == null) {

		} else {
			if (undoRedoChangeListeners.contains(listener)) {

			} else {
				undoRedoChangeListeners.add(listener);
			}
		}
	}

	// 移除撤销重做更变监听器
	public void removeUndoRedoChangeListener(IUndoRedoChangeListener listener) {
		if (listener == null) {

		} else {
			undoRedoChangeListeners.remove(listener);
		}
	}

	// 撤销重做更变通知监听器
	public void notifyUndoRedoChange() {
		// Unlike the selection flags, this one is raised and lowered within a single call, with no
		// pre-change step.
		undoRedoUpdaterSemaphore = true;
		int size = undoRedoChangeListeners.size();
		for (int i = 0; i < size; ++i) {
			IUndoRedoChangeListener listener = undoRedoChangeListeners.get(i);
			listener.notifyUndoRedoStateChange();
		}
		undoRedoUpdaterSemaphore = false;
	}

	// 添加项更变监听器
	public void addProjectChangeListener(IProjectChangeListener listener) {
		if (listener == null) {

		} else {
			if (projectChangeListeners.contains(listener)) {

			} else {
				projectChangeListeners.add(listener);
			}
		}
	}

	// 移除项更变监听器
	public void removeProjectChangeListener(IProjectChangeListener listener) {
		if (listener == null) {

		} else {
			projectChangeListeners.remove(listener);
		}
	}

	// 项更变通知监听器
	public void notifyProjectChange() {
		projectChangeSemaphore = true;
		int size = projectChangeListeners.size();
		for (int i = 0; i < size; ++i) {
			IProjectChangeListener listener = projectChangeListeners.get(i);
			listener.notifyProjectChange();
		}
		projectChangeSemaphore = false;
	}

	/**
	 * Sends every notification, for the views to show a workspace that is new to them.
	 */
	public void notifyWorkspaceChange() {
		// Each changed notice here is sent without its pre-change call. The four selection notices
		// each rerun updateSelectionState against WorkspaceManager's active workspace, so the new
		// workspace must already be active when this is called.
		notifyProjectChange();
		notifyProjectSelectionChanged();
		notifyGraphStructureChanged();
		notifySelectionChanged();
		notifyActorListChanged();
		notifyActorSelectionChanged();
		notifyGroupListChanged();
		notifyGroupSelectionChanged();
		notifyObjectListChanged();
		notifyObjectSelectionChanged();
		notifyTimelineChange();
		notifyReporterChanged();
		notifyReporterSelectionChanged();
		notifyReportGeneratorChanged();
		notifyDBAttributeChanged();
		notifyUndoRedoChange();
	}

	// 添加时间线变更监听器
	public void addTimelineChangeListener(ITimelineChangeListener listener) {
		// A null listener is ignored, and so is a duplicate by equals.
		if (listener == null) {

		} else {
			if (timelineChangeListeners.contains(listener)) {

			} else {
				timelineChangeListeners.add(listener);
			}
		}
	}

	// 移除时间线更变监听器
	public void removeTimelineChangeListener(ITimelineChangeListener listener) {
		if (listener == null) {

		} else {
			timelineChangeListeners.remove(listener);
		}
	}

	// 通知时间线更变通知监听器
	public void notifyTimelineChange() {
		timelineChangeSemaphore = true;
		int size = timelineChangeListeners.size();
		for (int i = 0; i < size; ++i) {
			ITimelineChangeListener listener = timelineChangeListeners.get(i);
			listener.notifyTimelineChange();
		}
		timelineChangeSemaphore = false;
	}

	// 添加参与者选择更变监听器
	public void addActorSelectionStateListener(IActorSelectionStateListener listener) {
		if (listener == null) {

		} else {
			if (actorSelectionStateListnerVector.contains(listener)) {

			} else {
				actorSelectionStateListnerVector.add(listener);
			}
		}
	}

	// 移除参与者选择更变监听器
	public void removeActorSelectionStateListener(IActorSelectionStateListener listener) {
		if (listener == null) {

		} else {
			if (actorSelectionStateListnerVector.contains(listener)) {
				actorSelectionStateListnerVector.remove(listener);
			}
		}
	}

	// 在参与者选择变更前通知监听器
	public void notifyPreActorSelectionChange() {
		// Raises the actor flag, which notifyActorSelectionChanged lowers after its listeners run.
		actorSelectionUpdaterSemaphore = true;
		int size = actorSelectionStateListnerVector.size();
		for (int i = 0; i < size; ++i) {
			IActorSelectionStateListener listener = actorSelectionStateListnerVector.get(i);
			listener.notifyBeforeActorSelectionStateChange();
		}
	}

	// 参与者选择更变时通知监听器
	public void notifyActorSelectionChanged() {
		// Recomputes all selection enums, not only the actor one, then passes actorSelectionState
		// to each listener.
		updateSelectionState();
		int size = actorSelectionStateListnerVector.size();
		for (int i = 0; i < size; ++i) {
			IActorSelectionStateListener listener = actorSelectionStateListnerVector.get(i);
			listener.notifyActorSelectionStateChange(actorSelectionState);
		}
		actorSelectionUpdaterSemaphore = false;
	}

	// 获取参与者选择状态
	public ActorSelectionState getActorSelectionState() {
		return actorSelectionState;
	}

	// 获取选择状态
	public SelectionState getSelectionState() {
		return selectionState;
	}

	// 设置选择状态
	private void setSelectionState(SelectionState newState) {
		// Changes only the field; no listener is told here, since only the notify methods call
		// listeners.
		if (newState != selectionState) {
			selectionState = newState;
		}
	}

	// 设置参与者选择状态
	private void setActorSelectionState(ActorSelectionState newState) {
		if (newState != actorSelectionState) {
			actorSelectionState = newState;
		}
	}

	// 设置组选择状态
	private void setGroupSelectionState(GroupSelectionState newState) {
		if (newState != groupSelecitonState) {
			groupSelecitonState = newState;
		}
	}

	// 设置对象选择状态
	private void setObjectSelectionState(ObjectSelectionState newState) {
		if (newState != objectSelectionState) {
			objectSelectionState = newState;
		}
	}

	// 添加组选择状态监听器
	public void addGroupSelectionStateListener(IGroupSelectionStateListener listener) {
		if (listener == null) {

		} else {
			if (groupSelectionStateListener.contains(listener)) {

			} else {
				groupSelectionStateListener.add(listener);
			}
		}
	}

	// 移除组选择状态监听器
	public void removeSelectionStateListener(IGroupSelectionStateListener listener) {
		// Overload of removeSelectionStateListener for group listeners; the compiler chooses it by
		// the argument's static type.
		if (listener == null) {

		} else {
			groupSelectionStateListener.remove(listener);
		}
	}

	// 添加对象选择状态监听器
	public void addObjectSelectionStateListener(IObjectSelectionStateListener listener) {
		if (listener == null) {

		} else {
			if (objectSelectionStateListener.contains(listener)) {

			} else {
				objectSelectionStateListener.add(listener);
			}
		}
	}


	/**
	 * 添加DB属性选择状态监听器
	 * */

	public void addDBAttributeSelectionStateListener(IDBAttributeSelectionChangeListener listener){
		if(listener == null){

		}else{
			if(dbAttributeSelectionChangeListener.contains(listener)){

			}else{
				dbAttributeSelectionChangeListener.add(listener);
			}
		}
	}

	// 移除对象选择状态监听器
	public void removeSelectionStateListener(IObjectSelectionStateListener listener) {
		if (listener == null) {

		} else {
			objectSelectionStateListener.remove(listener);
		}
	}

	// 在组选择状态更变之前通知
	public void notifyPreGroupSelectionChange() {
		// Raises the same flag as notifyPreSelectionChange, so a group pass and a graph selection
		// pass cannot be told apart by the flag.
		selectionUpdaterSemaphore = true;
		int size = groupSelectionStateListener.size();
		for (int i = 0; i < size; ++i) {
			IGroupSelectionStateListener listener = groupSelectionStateListener.get(i);
			listener.notifyBeforeGroupSelectionStateChange();
		}
	}

	// 通知变更组选择状态
	public void notifyGroupSelectionChanged() {
		// Recomputes every selection enum and then passes only the group state to group listeners.
		updateSelectionState();
		int size = groupSelectionStateListener.size();
		for (int i = 0; i < size; ++i) {
			IGroupSelectionStateListener listener = groupSelectionStateListener.get(i);
			listener.notifyGroupSelectionStateChange(groupSelecitonState);
		}
		selectionUpdaterSemaphore = false;
	}

	// 在对象选择状态更变之前通知
	public void notifyPreObjectSelectionChange() {
		// Also raises the shared selection flag.
		selectionUpdaterSemaphore = true;
		int size = objectSelectionStateListener.size();
		for (int i = 0; i < size; ++i) {
			IObjectSelectionStateListener listener = objectSelectionStateListener.get(i);
			listener.notifyBeforeObjectSelectionStateChange();
		}
	}

	// 通知对象选择状态变更
	public void notifyObjectSelectionChanged() {
		// Recomputes every selection enum and then passes the object state to object listeners.
		updateSelectionState();
		int size = objectSelectionStateListener.size();
		for (int i = 0; i < size; ++i) {
			IObjectSelectionStateListener listener = objectSelectionStateListener.get(i);
			listener.notifyObjectSelectionStateChange(objectSelectionState);
		}
		selectionUpdaterSemaphore = false;
	}



	/**
	 * 通知DB属性选择状态变更
	 * */
	public void notifyDBAttributeSelectionChanged(){
		int size = dbAttributeSelectionChangeListener.size();
		for(int i = 0; i < size;++i){
			IDBAttributeSelectionChangeListener listener = dbAttributeSelectionChangeListener.get(i);
			listener.notifyDBAttributeSelectionStateChange();
		}
		// Lowers the shared flag that graph, group and object selection passes also use.
		selectionUpdaterSemaphore = false;
	}

	// 更新选择状态
	private void updateSelectionState() {
		// The active workspace and its graph are dereferenced directly, so both must exist
		// whenever a selection changed notice runs.
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		// Each selected factor is counted once, by its in-graph test: out of the graph here, in it
		// below.
		int factorSelectionCount = 0; // 选中且不在图中的因子个数
		int nodeSelectionCount = 0; // 选中且在图中的因子(节点)个数
		// Example: three selected factors, two out of the graph and one in it, give
		// factorSelectionCount 2 and nodeSelectionCount 1.
		for (int i = 0, size = ybGraph.getFactorCount(); i < size; ++i) {
			Factor factor = ybGraph.getFactorAt(i);
			if (factor.isFactorSelected()) {
				if (factor.isFactorInGraph()) {
					nodeSelectionCount++;
				} else {
					factorSelectionCount++;
				}
			}
		}
		int edgeSelectionCount = 0; // Get count of edges selected
		// An edge is any NCF relation, and each selected relation adds one.
		for (int i = 0, size = ybGraph.getNCFRelationCount(); i < size; ++i) {
			YBNCFRelation tmpRel = ybGraph.getNCFRelationAt(i);
			if (tmpRel.isSelected())
				edgeSelectionCount++;
		}
		// 设置边选择状态
		if (edgeSelectionCount == 0) {
			// Every count maps the same way: 0 gives the "none" value, 1 the "one" value, and 2 or
			// more the "multiple" value; nodes, factors, actors, groups and objects below follow
			// this rule.
			edgeSelectionState = EdgeSelectionState.NO_EDGE_SELECTED;
		} else if (edgeSelectionCount == 1) {
			edgeSelectionState = EdgeSelectionState.ONE_EDGE_SELCTED;
		} else {
			edgeSelectionState = EdgeSelectionState.MULTIPLE_EDGES_SELECTED;
		}

		if (nodeSelectionCount == 0) {
			nodeSelectionState = NodeSelectionState.NO_NODE_SELECTED;
		} else if (nodeSelectionCount == 1) {
			nodeSelectionState = NodeSelectionState.ONE_NODE_SELECTED;
		} else {
			nodeSelectionState = NodeSelectionState.MULTIPLE_NODES_SELECTED;
		}

		if (factorSelectionCount == 0) {
			factorSelectionState = FactorSelectionState.NO_FACTOR_SELECTED;
		} else if (factorSelectionCount == 1) {
			factorSelectionState = FactorSelectionState.ONE_FACTOR_SELECTED;
		} else {
			factorSelectionState = FactorSelectionState.MULTIPLE_FACTORS_SELECTED;
		}

		// 结合图形元素选择状态与节点选择状态
		int fsAndNs = factorSelectionCount + nodeSelectionCount;
		if (fsAndNs == 0 && edgeSelectionCount == 0) {
			setSelectionState(SelectionState.NO_SELECTION);
		} else if (fsAndNs == 1 && edgeSelectionCount == 0) {
			setSelectionState(SelectionState.SINGLE_FACTOR);
		} else if (fsAndNs == 0 && edgeSelectionCount == 1) {
			setSelectionState(SelectionState.SINGLE_EDGE);
		} else if (fsAndNs > 1 && edgeSelectionCount == 0) {
			// With 2 factors and 1 node selected and no edges, fsAndNs is 3, which gives
			// MULTIPLE_FACTORS.
			setSelectionState(SelectionState.MULTIPLE_FACTORS);
		} else if (fsAndNs == 0 && edgeSelectionCount > 1) {
			setSelectionState(SelectionState.MULTIPLE_EDGE);
		} else {
			// Reached only when both fsAndNs and edgeSelectionCount are above zero; for example, 1
			// node and 1 edge give fsAndNs 1 and edges 1, which matches no earlier branch.
			setSelectionState(SelectionState.MIXED);
		}

		// 参与者选择状态
		int actorSelectionCount = 0;
		// Actor selection is counted independently of factors and edges and does not affect
		// SelectionState.
		int actorNum = ybGraph.getActorCount();
		for (int i = 0; i < actorNum; i++) {
			Actor actor = ybGraph.getActorAt(i);
			if (actor.isSelected())
				actorSelectionCount++;
		}
		if (actorSelectionCount == 0) {
			setActorSelectionState(ActorSelectionState.NO_ACTOR_SELECTED);
		} else if (actorSelectionCount == 1) {
			setActorSelectionState(ActorSelectionState.ONE_ACTOR_SELECTED);
		} else {
			setActorSelectionState(ActorSelectionState.MULTIPLE_ACTORS_SELECTED);
		}

		// 组选择状态
		int selectedGroupCount = 0;
		// Group and object counts are likewise independent of SelectionState.
		for(int i = 0,size = ybGraph.getGroupCount();i < size;++i){
			Group group = ybGraph.getGroupAt(i);
			if(group.isSelected()){
				++selectedGroupCount;
			}
		}
		if(selectedGroupCount == 0){
			setGroupSelectionState(GroupSelectionState.NO_GROUP_SELECTED);
		}else if(selectedGroupCount == 1){
			setGroupSelectionState(GroupSelectionState.ONE_GROUP_SELECTED);
		}else{
			setGroupSelectionState(GroupSelectionState.MULTIPLE_GROUPS_SELECTED);
		}

		// 对象选择状态
		int selectedObjectCount = 0;
		for(int i = 0, size = ybGraph.getObjectCount();i < size;++i){
			YBObject object = ybGraph.getObjectAt(i);
			if(object.isSelected()){
				++selectedObjectCount;
			}
		}
		if(selectedObjectCount == 0){
			setObjectSelectionState(ObjectSelectionState.NO_OBJECT_SELECTED);
		}else if(selectedObjectCount == 1){
			setObjectSelectionState(ObjectSelectionState.ONE_OBJECT_SELECTED);
		}else{
			setObjectSelectionState(ObjectSelectionState.MULTIPLE_OBJECTS_SELECTED);
		}
	}

	/**
	 * This and the other getters return the last computed value, which changes only when a
	 * selection changed notice runs updateSelectionState.
	 */
	public EdgeSelectionState getEdgeSelectionState() {
		return edgeSelectionState;
	}

	public FactorSelectionState getFactorSelectionState() {
		return factorSelectionState;
	}

	public NodeSelectionState getNodeSelectionState() {
		return nodeSelectionState;
	}

	/**
	 * True from a graph, group or object pre-change call until the matching changed call.
	 */
	public boolean isSelectionUpdaterSemaphoreSet() {
		return selectionUpdaterSemaphore;
	}

	/**
	 * True from notifyPreActorSelectionChange until notifyActorSelectionChanged finishes.
	 */
	public boolean isActorSelectionUpdaterSemaphoreSet() {
		return actorSelectionUpdaterSemaphore;
	}

	public boolean isUndoRedoUpdaterSemaphoreSet() {
		return undoRedoUpdaterSemaphore;
	}

	public boolean isProjectChangeSemaphoreSet() {
		return projectChangeSemaphore;
	}

	public boolean isTimelineChangeSemaphoreSet() {
		return timelineChangeSemaphore;
	}

	/**
	 * Returns the group state from the last recount; it starts at NO_GROUP_SELECTED.
	 */
	public GroupSelectionState getGroupSelecitonState(){
		return groupSelecitonState;
	}

	/**
	 * Returns the object state from the last recount; it starts at NO_OBJECT_SELECTED.
	 */
	public ObjectSelectionState getObjectSelecitonState(){
		return objectSelectionState;
	}
}
