package com.jr.android.utils

/**
 * One target of a poster's share sheet, with the share it belongs to (ShareWechatImg,
 * ShareWechatMomentsImg, ShareQqImg and ShareQzoneImg send the saved poster with it).
 */
class ShareDialogShareItem(@JvmField val share: ShareContent)
