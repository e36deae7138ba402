/*
 * Presents a paged list of users for a view, either online users or users matching search
 * criteria, and reshapes each response into rows of three for display. refresh and loadMore pick
 * the request by searchMode and pass the last response as the paging position. A fresh callback is
 * stored in usersCallback before each request. On a good response it replaces currentUsers and
 * rebuilds userGroups. The presenter registers for message notifications on construction, and
 * destroy undoes that.
 */
package com.app.yuanfen;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.bean.SearchB;
import com.app.model.bean.UserGroupUIB;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.MsgP;
import com.app.model.protocol.SearchOptionB;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.msg.MessageManager;
import com.app.msg.NotifyListener;
import com.app.ui.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UsersPresenter extends BasePresenter implements NotifyListener {

	private UserService model = null;

	private UsersP currentUsers = null;

	private List<UserGroupUIB> userGroups = new ArrayList<UserGroupUIB>();

	private DataCallback<UsersP> usersCallback = null;

	private DataCallback<GreetP> greetCallback = null;

	private YuanfenSearchView view = null;

	public final int groupSize = 3;

	private Handler handler;

	private int pageIndex = 0;

	private HashMap<String, ImageView> imageCache = null;

	private DataCallback<SearchOptionB> searchOptionsCallback = null;

	private SearchB searchCriteria = null;

	private boolean searchMode = false;

	public UsersPresenter(YuanfenSearchView iview) {
		this.view = iview;
		model = ServiceLocator.getUserService();
		MessageManager.getInstance().addNotifyListener(this);
		// Built with no Looper argument, so showNoData runs on the thread that created the
		// presenter; loadMore posts to it when the last page is already loaded.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				view.showNoData();
			}
		};
	}

	@Override
	public void destroy() {
		MessageManager.getInstance().removeNotifyListener(this);
		if (imageCache != null) {
			imageCache.clear();
		}
	}

	public void setSearchMode(boolean b) {
		this.searchMode = b;
	}

	public boolean isSearchMode() {
		return searchMode;
	}

	public void clearUserGroups() {
		userGroups.clear();
	}

	/**
	 * A null currentUsers means nothing is loaded yet, so the first page is requested; on page 3
	 * of 3 nothing is requested and the no-data message is posted instead.
	 */
	public void loadMore() {
		if (searchMode == false) {
			if (currentUsers == null
					|| currentUsers.getCurrent_page() != currentUsers
							.getTotal_page()) {
				requestUsers(currentUsers);
			} else {
				handler.sendEmptyMessage(0);
			}
		} else {
			// Search mode leaves the last-page check to requestSearchUsers.
			requestSearchUsers(currentUsers, searchCriteria);
		}
	}

	public void refresh() {
		if (searchMode == false) {
			// Passing null rather than currentUsers restarts paging from the first page.
			requestUsers((UsersP) null);
		} else {
			requestSearchUsers(null, searchCriteria);
		}
	}

	private void requestUsers(UsersP users) {
		initUsersCallback();
		model.getOnlineUsers(users, usersCallback);
	}

	@SuppressWarnings("unchecked")
	private void initUsersCallback() {
		// A new callback is assigned on every request, so usersCallback always holds the one from
		// the most recent request.
		usersCallback = new DataCallback() {
			@Override
			public void dataCallback(Object object) {
				onUsersResult((UsersP) object);
			}

			public void onUsersResult(final UsersP obj) {
				boolean isSuccess = handleResponse(obj, true);
				if (isSuccess) {
					if (obj == null) {
						// A null response with data already shown only reports a failure;
						// otherwise a first load with no users gets netUnable and a later load
						// gets netUnablePrompt.
						if (hasCachedData()) {
							view.getDataFail("");
						} else {
							if (currentUsers == null) {
								view.netUnable();
							} else {
								view.netUnablePrompt();
							}
						}
					} else {
						if (obj.getError() == 0) {
							currentUsers = obj;

							// Rows are rebuilt from this response's user list alone, so userGroups
							// holds only the latest page.
							buildUserGroups();

							if (currentUsers.getUsers() == null
									|| currentUsers.getUsers().size() == 0) {
								view.showNoData();
							}

							// Runs after showNoData as well, so an empty successful page reaches
							// both view calls.
							view.getDataSuccess();
						} else {
							view.getDataFail(obj.getError_reason());
						}
					}
				} else {
					view.requestDataFail("");
				}
			}
		};
	}

	public void visitUser(String uid) {
		view.visite(uid);
	}

	@Override
	public BaseView getView() {
		return view;
	}

	/**
	 * Returns the live list, which buildUserGroups and clearUserGroups change in place.
	 */
	public List<UserGroupUIB> getUserGroups() {
		return userGroups;
	}

	@Override
	public void onNotify(MsgP notify) {
		view.updateNotifyTip();
	}

	/**
	 * User i goes into slot i % 3 of a row, and a row is added with its first user. For example, 7
	 * users make 3 rows, the last with one user.
	 */
	private void buildUserGroups() {
		try {
			List<UserSimpleB> list = currentUsers.getUsers();
			int i = 0, count = list.size();
			UserGroupUIB group = null;
			// Cleared before the empty check so an empty response leaves no stale rows.
			userGroups.clear();
			if (count == 0) {
				return;
			}

			for (i = 0; i < count; i++) {
				int mod = i % groupSize;
				if (mod == 0) {
					group = new UserGroupUIB();
					group.getThrees()[0] = list.get(i);
					userGroups.add(group);
				} else if (mod == 1) {
					group.getThrees()[1] = list.get(i);
				} else if (mod == groupSize - 1) {
					group.getThrees()[2] = list.get(i);
				}
			}
		} catch (Exception e) {
			// errors while grouping leave no rows
			userGroups.clear();
		}
	}

	public void requestSearchOptions() {
		view.startRequestData();
		searchOptionsCallback = new DataCallback<SearchOptionB>() {
			@Override
			public void dataCallback(SearchOptionB object) {
				onSearchOptionsResult(object);
			}

			public void onSearchOptionsResult(SearchOptionB obj) {
				super.dataCallback(obj);
				// Called for every response, null included, so the view's loading state set by
				// startRequestData always ends; options are applied only when error_code is 0.
				view.requestDataFinish();
				if (obj != null) {
					if (obj.getError_code() == 0) {

						view.setSearchOptions(obj);

					}
				}
			}
		};
		model.getSearchOptions(searchOptionsCallback);
	}

	public void setAgeId(String string) {
		// Each setter creates the criteria on first use, so the setters can be called in any order
		// before a search.
		if (searchCriteria == null) {
			searchCriteria = new SearchB();
		}
		searchCriteria.setAge_id(string);

	}

	public void setCountryCode(int i) {
		if (searchCriteria == null) {
			searchCriteria = new SearchB();
		}
		// The int is stored as text, so 86 becomes "86".
		searchCriteria.setCountry_code(i+"");
	}

	public void setLanguageId(String string) {
		if (searchCriteria == null) {
			searchCriteria = new SearchB();
		}
		searchCriteria.setLanguage_id(string);

	}

	public void setSexId(int i) {
		if (searchCriteria == null) {
			searchCriteria = new SearchB();
		}
		searchCriteria.setSex_id(i);

	}

	private void initSearchCallback() {
		usersCallback = new DataCallback() {

			@Override
			public void dataCallback(Object object) {
				onUsersResult((UsersP) object);
			}

			public void onUsersResult(final UsersP obj) {
				boolean isSuccess = handleResponse(obj, true);
				if (isSuccess) {
					if (obj == null) {
						// Same handling as the online-user callback for a null response, but an
						// empty successful page here calls showNoData without getDataSuccess.
						if (!hasCachedData()) {
							if (currentUsers == null) {
								view.netUnable();
							} else {
								view.netUnablePrompt();
							}
						} else {
							view.getDataFail("");
						}
					} else if (obj.getError() == obj.ErrorNone) {
						currentUsers = obj;
						buildUserGroups();
						if (currentUsers.getUsers() == null
								|| currentUsers.getUsers().size() == 0) {
							view.showNoData();
						} else {
							view.getDataSuccess();
						}
					} else {
						view.getDataFail(obj.getError_reason());
					}

				}
			}
		};
	}

	private void requestSearchUsers(UsersP users, SearchB searchCriteria) {
		// Stops at the last page before requesting: after page 2 of 2 the view is told there is no
		// data and no request is sent, while a null users value always requests.
		if (users != null && users.getCurrent_page() >= users.getTotal_page()) {
			view.showNoData();
		} else {
			initSearchCallback();
			model.searchUsers(users, searchCriteria, usersCallback);
		}
	}

}
