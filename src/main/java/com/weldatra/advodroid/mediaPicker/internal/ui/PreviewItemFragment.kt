package com.weldatra.advodroid.mediaPicker.internal.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.weldatra.advodroid.mediaPicker.R
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection
import com.weldatra.advodroid.mediaPicker.stickers.StickerSelectActivity
import com.weldatra.advodroid.mediaPicker.stickers.utils.EditModeEnum
import com.weldatra.advodroid.mediaPicker.stickers.utils.EditModeProvider
import com.weldatra.advodroid.mediaPicker.stickers.utils.getImagesDirectory
import com.weldatra.advodroid.mediaPicker.stickers.utils.writeBitmap
import com.weldatra.advodroid.mediaPicker.stickers.widget.DrawingView
import com.weldatra.advodroid.mediaPicker.stickers.widget.MotionView
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.ImageEntity
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer
import java.io.File

/**
 * One picked image shown whole, over which the user places stickers (with visual effects on) and
 * draws; done hands the item, with its stickers and the drawing as entities, back to the picker.
 */
class PreviewItemFragment : DialogFragment(), EditModeProvider {
    private lateinit var item: Item
    private lateinit var motionView: MotionView
    private lateinit var drawingView: DrawingView
    private var editMode = EditModeEnum.STICKER

    override fun getEditMode(): EditModeEnum {
        return editMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        item = requireArguments().getParcelable(ARGS_ITEM)!!
        val view = inflater.inflate(R.layout.fragment_preview_item, container, false)
        motionView = view.findViewById(R.id.motion_view)!!
        drawingView = view.findViewById(R.id.drawing_view)!!
        Glide.with(this).load(item.uri).into(view.findViewById<ImageView>(R.id.preview_image)!!)
        val stickers = view.findViewById<View>(R.id.preview_stickers)!!
        // Stickers only where the picker was opened with visual effects on (the program allows them).
        val effects = requireParentFragment().requireArguments().getBoolean(SelectedItemCollection.STATE_VISUAL_EFFECTS)
        stickers.visibility = if (effects) View.VISIBLE else View.GONE
        stickers.setOnClickListener { setEditMode(EditModeEnum.STICKER); startActivityForResult(Intent(context, StickerSelectActivity::class.java), REQUEST_STICKER) }
        view.findViewById<View>(R.id.preview_draw)!!.setOnClickListener { setEditMode(EditModeEnum.DRAW) }
        view.findViewById<View>(R.id.preview_apply)!!.setOnClickListener { apply() }
        return view
    }

    /** The drawing takes the touches only in draw mode; otherwise they reach the stickers below. */
    private fun setEditMode(mode: EditModeEnum) {
        editMode = mode
        drawingView.isEnabled = mode == EditModeEnum.DRAW
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val url = data?.getStringExtra(StickerSelectActivity.EXTRA_STICKER_URL)
        if (requestCode == REQUEST_STICKER && resultCode == Activity.RESULT_OK && url != null) {
            motionView.post(StickerLoadRunnable(motionView, this, url, null))
        }
    }

    /**
     * A drawing is kept as one more image entity (a PNG of the drawing's size), so the upload draws
     * it like a sticker; the item's size is the photo's drawn rectangle (the view less its
     * letterbox), and the entities are moved onto that rectangle, where the upload draws them.
     */
    private fun apply() {
        if (drawingView.drawingCount > 0) {
            val drawing = Bitmap.createBitmap(drawingView.width, drawingView.height, Bitmap.Config.ARGB_8888)
            drawingView.draw(Canvas(drawing))
            val file = File(getImagesDirectory(), String.format("%d_drawing.png", System.currentTimeMillis()))
            file.writeBitmap(drawing, Bitmap.CompressFormat.PNG, 100)
            motionView.addEntity(ImageEntity(Layer(), motionView.width, motionView.height, Uri.fromFile(file).toString())
                .apply { setImageBitmap(drawing) })
        }
        val image = requireView().findViewById<ImageView>(R.id.preview_image)!!
        val photo = RectF(0f, 0f, motionView.width.toFloat(), motionView.height.toFloat())
        image.drawable?.let { photo.set(it.bounds); image.imageMatrix.mapRect(photo) }
        motionView.entities.forEach { it.getLayer()?.translate(-photo.left, -photo.top) }
        // An item edited before keeps its entities (the motion view starts empty) and takes the new ones.
        item.entities.addAll(motionView.entities)
        item.width = Math.round(photo.width())
        item.height = Math.round(photo.height())
        (parentFragment as MediaSelectionFragment).onItemEdited(item)
        dismiss()
    }

    companion object {
        private const val ARGS_ITEM = "args_item"
        private const val REQUEST_STICKER = 1

        @JvmStatic
        fun newInstance(item: Item): PreviewItemFragment {
            return PreviewItemFragment().apply { arguments = Bundle().apply { putParcelable(ARGS_ITEM, item) } }
        }
    }
}
