/*
 * Backs a list of designer subjects, each shown as a DesignerItemLayout with a background, an
 * avatar and a name image taken by position from three parallel resource arrays, plus a like count
 * and state read from the DesignerStore. The constructor caps the list at the number of designers
 * those arrays can serve, and getView reuses layouts and rebinds them through bindItem. Taps on
 * the lookup button or the avatar open DesignerThemesActivity for that position, while like taps
 * go to a DesignerDiggClickListener attached once to each created layout.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evmeria.lock.data.DesignerStore;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.Subject;
import com.evmeria.lock.ui.DesignerThemesActivity;
import com.evmeria.lock.ui.view.DesignerItemLayout;
import com.evmeria.lock.util.DrawableSizes;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.File;
import java.util.ArrayList;

public class DesignerAdapter extends AbstractDownloadAdapter implements View.OnClickListener {
	private ArrayList		 themes	       = null;
	private ImageLoaderHelper	designerStore = null;

	private int[]			avatarIds	= null;
	private int[]			backgroundIds	= null;
	private int[]			nameIds		= null;
	
	/**
	 * Height divided by width of the default scene drawable; LayoutWidthRunnable divides a
	 * measured height by this value to get a matching width.
	 */
	float imageRatio = 0;

	DesignerStore counter;
	
	public DesignerAdapter(Context context, ArrayList themes2, DesignerStore counter) {
		super(context);
		designerStore	= ImageLoaderHelper.getInstance(context);
		this.counter = counter;
		this.themes = themes2;
		
		TypedArray avatars	= context.getResources().obtainTypedArray(R.array.designer_avatars);
		TypedArray images	= context.getResources().obtainTypedArray(R.array.designer_bgs);
		TypedArray names	= context.getResources().obtainTypedArray(R.array.designer_names);
		
		// Only the shorter of the avatar and background arrays sets the count, so every index
		// below numDesigner has both; for example, 8 backgrounds and 6 avatars give 6 designers.
		int numDesigner = (images.length() > avatars.length()) ? avatars.length() : images.length();
		this.avatarIds		= new int[numDesigner];
		this.backgroundIds		= new int[numDesigner];
		this.nameIds		= new int[numDesigner];
		
		for (int i = 0; i < numDesigner; i++) {
			avatarIds[i]		= avatars.getResourceId(i, 0);
			backgroundIds[i]		= images.getResourceId(i, 0);
			nameIds[i]		= names.getResourceId(i, 0);
		}
		// Once the ids are copied into plain int arrays, the TypedArrays are no longer read and
		// are recycled.
		avatars.recycle();
		images.recycle();
		names.recycle();
		// Subjects past the designer count are dropped so that every position can index the id
		// arrays; after truncation the adapter holds a new list rather than the caller's.
		if (themes.size() > numDesigner) {
			themes = new ArrayList(themes.subList(0, numDesigner));
		}

		ItemSize scrsize = DrawableSizes.getSize(R.drawable.defaultsceneimage);
		// The 1.0 factor makes the division floating point; for example, a drawable 480 wide and
		// 800 high gives 800 / 480 ≈ 1.667.
		imageRatio = (float)(1.0 * scrsize.height / scrsize.width);
	}
	
	private void openThemes(Context context, Subject theme, int position){
		Intent intent = new Intent(context, DesignerThemesActivity.class);
		// The flag lets startActivity work even when the given context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle b = new Bundle();
		b.putInt("type", 1);
		b.putInt("connect_id", theme.id);
		b.putInt("bg", backgroundIds[position]);
		b.putInt("avatar", avatarIds[position]);
		b.putString("url", theme.url);
		b.putString("subject_name", theme.name);
		intent.putExtras(b);
		
		context.startActivity(intent);
	}
	
	private void bindItem(DesignerItemLayout item, Subject subject, int position) {
		// The subject is tagged on the layout and the position on the two tappable children;
		// onClick and DesignerDiggClickListener read these tags when tapped, so a recycled layout
		// always acts on its latest binding.
		item.setTag(subject);
		item.getLookupButton().setTag(position);
		item.getAvatarImage().setTag(position);
		item.getLookupButton().setOnClickListener(this);
		item.getAvatarImage().setOnClickListener(this);
		
		item.getBackgroundImage().setImageResource(backgroundIds[position]);
		item.getAvatarImage().setImageResource(avatarIds[position]);
		
		item.getDiggButton().setDiggNumText("" + counter.getDiggCount(subject.id + ""));
		int diggStatus = counter.getDiggStatus(subject.id + "");
		// Statuses 1 and 4 clear the like selection and 2 and 3 set it; any other value keeps the
		// selection from the layout's previous binding.
		if(diggStatus == 4 || diggStatus == 1){
			item.getDiggButton().setSelected(false);
		}else if(diggStatus == 2 || diggStatus == 3){
			item.getDiggButton().setSelected(true);
		}
		item.getAuthorNameImage().setImageResource(nameIds[position]);
		
		if (subject.firstTheme != null) {
			item.getFirstThemeImage().setVisibility(View.VISIBLE);
			designerStore.displayImage(item.getFirstThemeImage(), subject.firstTheme.thumbnailUrl);
			
			// Posted so it runs after layout, when the image's height is known and a width
			// matching imageRatio can be set.
			item.getFirstThemeImage().post(new LayoutWidthRunnable(this, item));
		} else {
			item.getFirstThemeImage().setVisibility(View.GONE);
		}
		
		File file = new File(item.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)+File.separator+item.getContext().getResources().getResourceEntryName(backgroundIds[position]));
        String bgPath = "file://" + file.getAbsolutePath();
        ImageLoader.getInstance().displayImage(bgPath.toString(), item.getBackgroundImage());
	}
	
	@Override
    protected String getItemKey(int pos) {
		Subject theme = (Subject) themes.get(pos);
		return theme.url;
    }
	
	public Subject getThemeAt(int position) {
		return (Subject) themes.get(position);
	}
	
	@Override
	public int getCount() {
		// Also capped by the number of background ids, in line with the constructor's truncation.
		return isEmpty() ? 0 : Math.min(themes.size(), backgroundIds.length);
    }

	@Override
    public Object getItem(int position) {
        return getThemeAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
	public View getView(int i, View view, ViewGroup viewgroup) {
    	Subject theme = getThemeAt(i);
    	View returnView = null;
        if (view == null) {
            // The like listener is attached only when a layout is created; it reads the subject
            // from the layout's tag when tapped, so it stays correct after the layout is rebound.
            returnView = new DesignerItemLayout(viewgroup.getContext());
            ((DesignerItemLayout) returnView).getDiggButton().setOnClickListener(new DesignerDiggClickListener(this, ((DesignerItemLayout) returnView)));
        } else {
            returnView = view;
        }
        
        bindItem((DesignerItemLayout) returnView, theme, i);
        
        return returnView;
	}

	@Override
	public boolean isEmpty() {
		return themes == null || themes.isEmpty();
	}

	@Override
	public void onClick(View v) {
		// The position tag comes from bindItem; clicks from any other view id do nothing.
		switch(v.getId()){
		case R.id.designer_item_btn_lookup:
		case R.id.designer_item_avatar:
			int position = (Integer) v.getTag();
			Subject subject = getThemeAt(position);
			openThemes(v.getContext(), subject, position);
			break;
		}
	}
}
