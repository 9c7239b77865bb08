/*
 * Kotlin callback that receives the result of a media pick and acts on it for one of three owners,
 * chosen by constructor: the picture list screen takes a set of URIs and scans them into frames,
 * the image sticker fragment turns one URI into a sticker in the editor, and the text style
 * fragment sends one URI to the color picker. Because the result type differs per owner, each
 * branch casts the untyped argument either to a Set of Uri or to a single Uri.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import app.device.AppUtils;
import app.support.ThreadPoolManager;
import app.util.FileUtils2;
import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.dialogs.PhotoCountDialog;
import com.brivaza.gifmaker.dialogs.SeperateProgressDialog;
import com.brivaza.gifmaker.ui.activities.ColorPickerActivity;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.brivaza.gifmaker.ui.activities.PictureListActivity;
import com.brivaza.gifmaker.ui.fragments.operate.BaseGifFragment;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;
import com.brivaza.gifmaker.ui.fragments.text.TextStyleFragment;
import com.umeng.analytics.MobclickAgent;
import media.scan.MediaScanParams;
import media.scan.MediaScanTask;
import sticker2.Sticker;
import stickerholder.EffectStickerItem;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickResultHandler implements Function1<Object, Unit> {
   /**
    * Held as Object and cast by kind; each constructor sets the pair together.
    */
   private final Object target;
   // 0: picked images for PictureListActivity, 1: image sticker, 2: text color picture
   private final int kind;

   public PickResultHandler(PictureListActivity mainActivity) {
      kind = 0;
      target = mainActivity;
   }

   public PickResultHandler(ImageStickerFragment textStickerFragment) {
      kind = 1;
      target = textStickerFragment;
   }

   public PickResultHandler(TextStyleFragment textStyleFragment) {
      kind = 2;
      target = textStyleFragment;
   }

   @Override
   @SuppressWarnings("unchecked")
   public final Unit invoke(Object result) {
      switch (kind) {
         case 0: {
            PictureListActivity activity = (PictureListActivity) target;
            Set<Uri> uris = (Set<Uri>) result;
            int zero = PictureListActivity.zero;
            activity.getClass();
            // Each URI is kept as its string form, not resolved to a file path; an empty set does
            // nothing.
            List<String> pathList = uris.stream().map(Uri::toString).collect(Collectors.toList());
            if (!pathList.isEmpty()) {
               // Non-VIP users may add at most 10 pictures at once: 10 URIs are scanned, while 11
               // show the photo count dialog instead; VIP users have no limit here.
               if (pathList.size() <= 10 || AppUtils.isVip()) {
                  SeperateProgressDialog progressDialog = new SeperateProgressDialog();
                  progressDialog.show(activity.getSupportFragmentManager(), "loading");
                  // The scan runs on the thread pool and reports to FrameLoadCallback, which
                  // dismisses this progress dialog and appends the frames.
                  MediaScanParams params = new MediaScanParams(pathList, activity.mActivity);
                  params.listener = new FrameLoadCallback(activity, progressDialog);
                  ThreadPoolManager.runOnPool(new MediaScanTask(params));
               } else {
                  PhotoCountDialog dialog = new PhotoCountDialog();
                  dialog.safeShow(activity.getSupportFragmentManager(), "PhotoCountDialog");
               }
            }
            break;
         }
         case 1: {
            ImageStickerFragment imageStickerFragment = (ImageStickerFragment) target;
            Uri uri = (Uri) result;
            int uriStr = ImageStickerFragment.NO_FLAG;
            imageStickerFragment.getClass();
            if (uri != null) {
               String path = uri.toString();
               // Static images become effect stickers, and GIFs go to the sticker view as GIF
               // stickers. Both branches cast listener to MainFragmentCallback, which throws
               // ClassCastException for any other callback type, and a null listener skips both
               // adding and closing.
               if (!FileUtils2.isGifFile(path)) {
                  if (imageStickerFragment.listener != null) {
                     EffectStickerItem effectStickerItem = new EffectStickerItem(path);
                     BaseGifFragment.OperateCallback callback = imageStickerFragment.listener;
                     ((MainFragmentCallback) callback).addEffectSticker(effectStickerItem);
                     ((MainFragmentCallback) imageStickerFragment.listener).closeFragment(imageStickerFragment);
                  }
               } else {
                  if (imageStickerFragment.listener != null) {
                     Sticker sticker = ((MainFragmentCallback) imageStickerFragment.listener).mainActivity.stickerView.addGifSticker(path);
                     // addGifSticker may return null; the fragment is still closed in that case.
                     if (sticker != null) {
                        // The sticker the view created is also handed to the main activity's
                        // modeController.
                        MainActivity mainActivityx = ((MainFragmentCallback) imageStickerFragment.listener).mainActivity;
                        mainActivityx.modeController.addSticker(sticker);
                     }
                     ((MainFragmentCallback) imageStickerFragment.listener).closeFragment(imageStickerFragment);
                  }
               }
               // The analytics event with local set to true is sent for every non-null URI, even
               // when a null listener meant nothing was added.
               HashMap<String, Object> message = new HashMap<>();
               message.put("local", true);
               MobclickAgent.onEventObject(BaseApplication.appContext, "gif_image_sticker", message);
            }
            break;
         }
         default: {
            TextStyleFragment textStyleFragment = (TextStyleFragment) target;
            Uri uri = (Uri) result;
            int rmValue = TextStyleFragment.DEFAULT_VALUE;
            textStyleFragment.getClass();
            if (uri != null) {
               // The picked URI is passed as the path extra, and request code 110 makes the
               // fragment's onActivityResult receive the picker's result under that code.
               Intent intent = new Intent(textStyleFragment.getContext(), ColorPickerActivity.class);
               intent.putExtra("path", uri.toString());
               textStyleFragment.startActivityForResult(intent, 110);
            }
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
