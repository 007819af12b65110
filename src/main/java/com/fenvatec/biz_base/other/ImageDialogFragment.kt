/*
 * Shows a full-screen gallery of images loaded from URL strings, one image per page, with an
 * "n/total" page counter. The companion create method packs the URL list and the start index into
 * the fragment arguments. onCreate reads them back, and onViewCreated gives the list to a
 * ViewPager2 adapter, jumps to the start page and keeps currentPosition and the counter in step as
 * pages change. Each page is a zoomable PhotoView filled by Glide, and tapping the image closes
 * the dialog. onStart stretches the dialog window to fill the screen.
 */
package com.fenvatec.biz_base.other

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.fenvatec.biz_base.R
import com.fenvatec.biz_base.databinding.ItemImageBinding

// 定义一个图片对话框Fragment
class ImageDialogFragment : DialogFragment(R.layout.dialog_image_pager) {
    /**
     * An empty default means missing arguments give an empty pager whose counter reads "1/0".
     */
    private var urls: ArrayList<String> = ArrayList()
    private var currentPosition: Int = 0

    // 在Fragment创建时初始化参数
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.MyDialogFullScreen)
        arguments?.let {
            // Arguments outlive recreation of the fragment, so on recreation this resets
            // currentPosition to the position originally passed in.
            urls = it.getStringArrayList("urls") ?: ArrayList()
            currentPosition = it.getInt("position", 0)
        }
    }

    // 设置Dialog属性
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A window feature has to be requested before any content is set, and here no content
            // has been set yet.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    // Fragment的视图创建完成后的回调
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.pager) // ViewPager 的ID
        val label = view.findViewById<TextView>(R.id.label)

        // 设置ViewPager 的适配器
        pager.adapter = ImagePagerAdapter(urls)
        // 设置当前选中的item
        pager.setCurrentItem(currentPosition, false)
        // 设置显示当前页数
        label.text = "${currentPosition + 1}/${urls.size}"

        // 注册页面变化的回调
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This is kept so that the counter follows the page the user swipes to.
                currentPosition = position
                // 更新标签为当前页数
                label.text = "${currentPosition + 1}/${urls.size}"
            }
        })
    }

    // Fragment开始时调用
    override fun onStart() {
        super.onStart()
        // 设置对话框为全屏
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    // 图片适配器
    inner class ImagePagerAdapter(private val images: List<String>) :
        RecyclerView.Adapter<ImagePagerAdapter.ImagePagerViewHolder>() {

        // 返回items的数量
        override fun getItemCount(): Int = images.size

        // 创建ViewHolder
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePagerViewHolder {
            return ImagePagerViewHolder(parent)
        }

        // 绑定数据到ViewHolder
        override fun onBindViewHolder(holder: ImagePagerViewHolder, position: Int) {
            holder.bind(images[position])
        }

        // 内部类定义ViewHolder
        inner class ImagePagerViewHolder(binding: ItemImageBinding) :
            RecyclerView.ViewHolder(binding.root) {
            private val image: PhotoView = binding.image

            init {
                // 点击图片关闭对话框
                image.setOnClickListener {
                    // Closes the whole gallery dialog, not only the current page.
                    dismiss()
                }
            }

            // 构造函数
            constructor(parent: ViewGroup) : this(
                ItemImageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            // 加载图片
            fun bind(url: String) {
                // Glide.with(view) ties the load to the view's lifecycle, and loading into a
                // recycled holder replaces that PhotoView's previous request.
                Glide.with(image) // 确保这里是正确的上下文
                    .load(url)
                    .into(image)
            }
        }
    }

    companion object {
        // 创建Fragment实例的方法，并传递参数
        fun create(imageUrls: ArrayList<String>, position: Int): ImageDialogFragment {
            // Arguments go in a Bundle because the framework recreates the fragment through its
            // no-argument constructor and restores the Bundle.
            val fragment = ImageDialogFragment()
            val args = Bundle().apply {
                putStringArrayList("urls", imageUrls)
                putInt("position", position)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
