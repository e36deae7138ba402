/*
 * Binds visitor records to grid cells, loading only each avatar into a circular image, and routes
 * the grid's refresh and load-more hooks to VisitorPresenter paging. updateList copies the user
 * list from the presenter's latest response into the adapter, or clears the adapter and notifies
 * the grid when that list is empty.
 */
package com.app.visitorwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.lookedmewidget.AppResources;
import com.app.model.ViewFinder;
import com.app.model.protocol.bean.VisitorB;
import com.app.ui.BaseListAdapter;
import com.app.widget.CircleImageView;

public class VisitorAdapter extends BaseListAdapter<VisitorB> {

    private LayoutInflater inflater;
    VisitorPresenter presenter;
    ImageLoadPresenter imageLoader;

    public VisitorAdapter(Context context, GridView gridView, VisitorPresenter presenter){
        super(gridView);
        this.presenter = presenter;
        imageLoader = new ImageLoadPresenter(0);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VisitorB vb = getDataItem(position);
        // A cell is inflated only when the grid supplies no recycled view; recycled cells are
        // simply rebound below.
        if(convertView == null){
            // attachToRoot is false so the grid, not the inflater, adds the cell to the parent.
            convertView = inflater.inflate(AppResources.LayoutRes.looked_grid_item,parent,false);
        }
        CircleImageView civ_avatar = (CircleImageView) ViewFinder.findView(convertView,AppResources.IdRes.imgview_follower);
        // With no avatar URL the loader clears the image and drops a recycled cell's pending load.
        imageLoader.displayImage(vb.getAvatar_url(),civ_avatar);
        return convertView;
    }


    @Override
    protected void onRefresh() {
        // A refresh restarts paging from the first page.
        presenter.loadFirstPage();
    }

    @Override
    protected void onLoadMore() {
        // Load-more asks for the next page; at the last page the presenter makes no request and
        // reports no data instead.
        presenter.loadNextPage();
    }

    public void updateList() {
        // Reads the presenter's latest response, so at least one successful response must have
        // arrived first.
        if(presenter.getVisitors().getUsers().size() > 0){
            setDataList(presenter.getVisitors().getUsers(),40);
        }else{
            clearData();
            notifyDataSetChanged();
        }

    }
}
