/*
 * 发帖富文本编辑器（RichEditor 加载的页面脚本）。
 * 安卓端通过 RE.xxx() 操作编辑器，编辑器通过 AndroidDelegate（发帖页注入）
 * 和 RichEditorBridge（RichEditor 自己注入）把结果和状态传回去。
 *
 * 图片用一个不可编辑的块包住：data-local 为本地路径，data-remote 为上传后的地址，
 * data-state 为 uploading / uploaded / failed。
 */
var RE = {};

RE.title = document.getElementById('zss_field_title');
RE.editor = document.getElementById('zss_field_content');
RE.currentRange = null;
RE.uploadedCount = 0;
// 本地路径 -> 网络地址，已上传过的图片再次出现时直接使用
RE.uploadedMap = {};

/* ---------------- 与安卓端通信 ---------------- */

RE.callAndroid = function (name) {
    var args = Array.prototype.slice.call(arguments, 1);
    if (window.AndroidDelegate && typeof window.AndroidDelegate[name] === 'function') {
        try {
            return window.AndroidDelegate[name].apply(window.AndroidDelegate, args);
        } catch (e) {
        }
    }
    return null;
};

RE.log = function (message) {
    RE.callAndroid('log', '' + message);
};

/* ---------------- 设置 ---------------- */

RE.setPlaceholder = function (text) {
    RE.editor.setAttribute('data-placeholder', text);
};

RE.setTitlePlaceholder = function (text) {
    RE.title.setAttribute('data-placeholder', text);
};

RE.setFontSize = function (size) {
    document.body.style.fontSize = size + 'px';
};

RE.setPadding = function (left, top, right, bottom) {
    document.body.style.paddingLeft = left + 'px';
    document.body.style.paddingTop = top + 'px';
    document.body.style.paddingRight = right + 'px';
    document.body.style.paddingBottom = bottom + 'px';
};

/* ---------------- 标题 ---------------- */

RE.setTitle = function (text) {
    RE.title.textContent = text;
};

RE.getTitle = function () {
    RE.callAndroid('getTitle', RE.title.textContent.replace(/^\s+|\s+$/g, ''));
};

/**
 * editable 为 false 时标题不可编辑（参与话题时标题固定），为 true 时可编辑并获得焦点
 */
RE.focusTitle = function (editable) {
    RE.title.setAttribute('contenteditable', editable ? 'true' : 'false');
    if (editable) {
        RE.title.focus();
        RE.placeCaretAtEnd(RE.title);
    }
};

RE.focusContent = function (focus) {
    if (focus) {
        RE.editor.focus();
        RE.placeCaretAtEnd(RE.editor);
        RE.backupRange();
    } else {
        RE.editor.blur();
    }
};

RE.placeCaretAtEnd = function (element) {
    var range = document.createRange();
    range.selectNodeContents(element);
    range.collapse(false);
    var selection = window.getSelection();
    selection.removeAllRanges();
    selection.addRange(range);
};

/* ---------------- 正文 ---------------- */

/**
 * 设置正文。网络图片视为已上传；草稿里的本地图片还没有上传，标记为失败，点击可重新上传
 */
RE.setContent = function (html, isDraft) {
    RE.editor.innerHTML = html;
    var images = RE.editor.getElementsByTagName('img');
    var list = [];
    var i;
    for (i = 0; i < images.length; i++) {
        list.push(images[i]);
    }
    RE.uploadedCount = 0;
    for (i = 0; i < list.length; i++) {
        var img = list[i];
        var src = img.getAttribute('hnb-src') || img.getAttribute('src') || '';
        var alt = img.getAttribute('alt') || '';
        var wrapper;
        if (/^https?:/i.test(src) || src.indexOf('//') === 0) {
            wrapper = RE.createImageBlock('', RE.getFileName(src), src, alt, 'uploaded');
            wrapper.setAttribute('data-remote', src);
            RE.uploadedCount++;
        } else {
            var local = src.replace(/^file:\/\//, '');
            var state = isDraft ? 'failed' : 'uploaded';
            if (RE.uploadedMap[local]) {
                state = 'uploaded';
                wrapper = RE.createImageBlock(local, RE.getFileName(local), 'file://' + local, alt, state);
                wrapper.setAttribute('data-remote', RE.uploadedMap[local]);
            } else {
                wrapper = RE.createImageBlock(local, RE.getFileName(local), 'file://' + local, alt, state);
            }
            if (state === 'uploaded') {
                RE.uploadedCount++;
            }
        }
        img.parentNode.replaceChild(wrapper, img);
    }
};

/**
 * 把编辑器内容整理成提交用的 html：图片块还原成 img，已上传的用网络地址，未上传的用本地路径
 */
RE.getCleanHtml = function () {
    var clone = RE.editor.cloneNode(true);
    var originals = RE.getImageBlocks();
    var blocks = clone.querySelectorAll('.re-image');
    for (var i = 0; i < blocks.length; i++) {
        var block = blocks[i];
        var original = originals[i];
        var img = document.createElement('img');
        var remote = block.getAttribute('data-remote');
        img.setAttribute('src', remote ? remote : block.getAttribute('data-local'));
        var input = original ? original.querySelector('.image-caption-input') : null;
        if (input && input.value) {
            img.setAttribute('alt', input.value);
        }
        block.parentNode.replaceChild(img, block);
    }
    return clone.innerHTML;
};

RE.getContent = function () {
    RE.callAndroid('getContent', RE.getCleanHtml());
};

/* ---------------- 样式 ---------------- */

RE.restoreRange = function () {
    // 光标还在正文里就直接用，否则回到上次记下的位置（没有则放到正文末尾）
    var selection = window.getSelection();
    if (selection.rangeCount > 0 && RE.editor.contains(selection.getRangeAt(0).startContainer)) {
        return;
    }
    if (RE.currentRange) {
        selection.removeAllRanges();
        selection.addRange(RE.currentRange);
    } else {
        RE.editor.focus();
        RE.placeCaretAtEnd(RE.editor);
    }
};

RE.backupRange = function () {
    var selection = window.getSelection();
    if (selection.rangeCount > 0) {
        var range = selection.getRangeAt(0);
        if (RE.editor.contains(range.startContainer)) {
            RE.currentRange = range.cloneRange();
        }
    }
};

RE.setBold = function () {
    RE.restoreRange();
    document.execCommand('bold', false, null);
    RE.reportState();
};

RE.setItalic = function () {
    RE.restoreRange();
    document.execCommand('italic', false, null);
    RE.reportState();
};

RE.setStrikeThrough = function () {
    RE.restoreRange();
    document.execCommand('strikeThrough', false, null);
    RE.reportState();
};

/**
 * on 为 true 时当前段落设为 hN 标题，为 false 时还原为普通段落；
 * 之后让斜体、加粗、删除线与安卓端记录的状态一致
 */
RE.setHeading = function (level, on, italic, bold, strikeThrough) {
    RE.restoreRange();
    document.execCommand('formatBlock', false, on ? '<h' + level + '>' : '<p>');
    if (document.queryCommandState('italic') !== italic) {
        document.execCommand('italic', false, null);
    }
    if (!on && document.queryCommandState('bold') !== bold) {
        document.execCommand('bold', false, null);
    }
    if (document.queryCommandState('strikeThrough') !== strikeThrough) {
        document.execCommand('strikeThrough', false, null);
    }
    RE.backupRange();
    RE.reportState();
};

RE.getBold = function () {
    RE.callAndroid('getBold', document.queryCommandState('bold'));
};

RE.getItalic = function () {
    RE.callAndroid('getItalic', document.queryCommandState('italic'));
};

RE.getStrikeThrough = function () {
    RE.callAndroid('getStrokeThrough', document.queryCommandState('strikeThrough'));
};

RE.insertLink = function (href, title) {
    RE.restoreRange();
    var link = document.createElement('a');
    link.setAttribute('href', href);
    link.textContent = title;
    RE.insertNode(link);
};

/**
 * 光标处的样式，例如 "BOLD,H2"，交给 RichEditor 的 OnDecorationStateListener
 */
RE.reportState = function () {
    var items = [];
    if (document.queryCommandState('bold')) items.push('BOLD');
    if (document.queryCommandState('italic')) items.push('ITALIC');
    if (document.queryCommandState('strikeThrough')) items.push('STRIKETHROUGH');
    var block = ('' + document.queryCommandValue('formatBlock')).toLowerCase();
    if (/^h[1-6]$/.test(block)) items.push(block.toUpperCase());
    if (window.RichEditorBridge) {
        window.RichEditorBridge.onDecorationState(items.join(','));
    }
};

/* ---------------- 图片 ---------------- */

RE.getFileName = function (path) {
    var name = path.substring(path.lastIndexOf('/') + 1);
    var dot = name.lastIndexOf('.');
    return dot > 0 ? name.substring(0, dot) : name;
};

RE.createImageBlock = function (localPath, id, src, alt, state) {
    var block = document.createElement('div');
    block.className = 're-image';
    block.setAttribute('contenteditable', 'false');
    block.setAttribute('data-local', localPath);
    block.setAttribute('data-id', id);
    block.setAttribute('data-state', state);
    var img = document.createElement('img');
    img.setAttribute('src', src);
    block.appendChild(img);
    var mask = document.createElement('div');
    mask.className = 're-mask';
    block.appendChild(mask);
    var input = document.createElement('input');
    input.className = 'image-caption-input';
    input.setAttribute('type', 'text');
    input.setAttribute('placeholder', alt);
    block.appendChild(input);
    RE.setImageState(block, state, 0);
    return block;
};

RE.setImageState = function (block, state, progress) {
    block.setAttribute('data-state', state);
    var mask = block.querySelector('.re-mask');
    if (state === 'uploading') {
        mask.textContent = '上传中 ' + progress + '%';
    } else if (state === 'failed') {
        mask.textContent = '上传失败，点击重试';
    } else {
        mask.textContent = '';
    }
};

RE.getImageBlocks = function () {
    return RE.editor.querySelectorAll('.re-image');
};

/**
 * 按本地路径或网络地址找图片块
 */
RE.findImageBlock = function (url) {
    if (!url) return null;
    var blocks = RE.getImageBlocks();
    for (var i = 0; i < blocks.length; i++) {
        var block = blocks[i];
        if (block.getAttribute('data-local') === url || block.getAttribute('data-remote') === url) {
            return block;
        }
    }
    return null;
};

/**
 * "id=zss_field_content~id=xxx~url=yyy" 取出 url，本身就是地址时原样返回
 */
RE.getUrlFromInfo = function (info) {
    var parts = ('' + info).split('~');
    for (var i = 0; i < parts.length; i++) {
        if (parts[i].indexOf('url=') === 0) {
            return parts[i].substring(4);
        }
    }
    return info;
};

RE.getImageInfo = function (block) {
    var url = block.getAttribute('data-local') || block.getAttribute('data-remote');
    return 'id=zss_field_content~id=' + block.getAttribute('data-id') + '~url=' + url;
};

RE.insertNode = function (node) {
    var selection = window.getSelection();
    var range = selection.rangeCount > 0 ? selection.getRangeAt(0) : null;
    if (!range || !RE.editor.contains(range.startContainer)) {
        RE.editor.appendChild(node);
    } else {
        range.deleteContents();
        range.insertNode(node);
    }
    var after = document.createRange();
    after.setStartAfter(node);
    after.collapse(true);
    selection.removeAllRanges();
    selection.addRange(after);
    RE.backupRange();
};

/**
 * 光标所在的正文第一层节点，没有时返回 null
 */
RE.getTopLevelNode = function () {
    var selection = window.getSelection();
    if (selection.rangeCount === 0) return null;
    var node = selection.getRangeAt(0).startContainer;
    if (node === RE.editor) {
        var offset = selection.getRangeAt(0).startOffset;
        return offset > 0 ? RE.editor.childNodes[offset - 1] : null;
    }
    while (node && node.parentNode !== RE.editor) {
        node = node.parentNode;
    }
    return node;
};

/**
 * 插入本地图片（等待上传）：放在光标所在段落之后，图片后面跟一个空段落方便继续输入
 */
RE.insertImage = function (localPath, alt, id) {
    RE.restoreRange();
    var block = RE.createImageBlock(localPath, id, 'file://' + localPath, alt, 'uploading');
    var current = RE.getTopLevelNode();
    if (current && current.nextSibling) {
        RE.editor.insertBefore(block, current.nextSibling);
    } else if (current) {
        RE.editor.appendChild(block);
    } else {
        RE.editor.insertBefore(block, RE.editor.firstChild);
    }
    var paragraph = document.createElement('p');
    paragraph.appendChild(document.createElement('br'));
    RE.editor.insertBefore(paragraph, block.nextSibling);
    var range = document.createRange();
    range.setStart(paragraph, 0);
    range.collapse(true);
    var selection = window.getSelection();
    selection.removeAllRanges();
    selection.addRange(range);
    RE.backupRange();
};

RE.deleteImage = function (info) {
    var block = RE.findImageBlock(RE.getUrlFromInfo(info));
    if (!block) return;
    if (block.getAttribute('data-state') === 'uploaded' && RE.uploadedCount > 0) {
        RE.uploadedCount--;
    }
    block.parentNode.removeChild(block);
};

/**
 * 重新上传：忘掉这张图之前的上传记录，回到上传中
 */
RE.reUpload = function (url) {
    delete RE.uploadedMap[url];
    var block = RE.findImageBlock(url);
    if (block) {
        RE.setImageState(block, 'uploading', 0);
    }
};

/**
 * "总数~已上传~失败"，例如 "5~3~1"
 */
RE.getImageStatus = function () {
    var blocks = RE.getImageBlocks();
    var failed = 0;
    for (var i = 0; i < blocks.length; i++) {
        if (blocks[i].getAttribute('data-state') === 'failed') failed++;
    }
    var uploaded = Math.min(RE.uploadedCount, blocks.length);
    return blocks.length + '~' + uploaded + '~' + failed;
};

RE.getImageCount = function () {
    RE.callAndroid('onBackSpace', RE.getImageStatus());
};

RE.getTotalImageCount = function () {
    RE.callAndroid('onGetImagesCount', RE.getImageBlocks().length);
};

RE.getImageState = function (info) {
    var url = RE.getUrlFromInfo(info);
    var block = RE.findImageBlock(url);
    if (!block) return;
    var state = block.getAttribute('data-state');
    RE.callAndroid('onGetImageStatus', state === 'failed', state === 'uploaded', url);
};

RE.markUploaded = function (block, remotePath) {
    if (block.getAttribute('data-state') !== 'uploaded') {
        RE.uploadedCount++;
    }
    block.setAttribute('data-remote', remotePath);
    RE.setImageState(block, 'uploaded', 100);
    RE.uploadedMap[block.getAttribute('data-local')] = remotePath;
};

/**
 * 安卓端有新的上传进度时调用，进度从 AndroidDelegate.onGetImageProgress 取：
 * {"progress","total","localPath"} 为上传中；{"position","remotePath","localPath"} 为已完成
 */
RE.onUploadStart = function () {
    var json = RE.callAndroid('onGetImageProgress');
    if (!json) return;
    var params;
    try {
        params = JSON.parse(json);
    } catch (e) {
        RE.log('bad progress:' + json);
        return;
    }
    var localPath = params.localPath;
    var block = RE.findImageBlock(localPath);
    if (!block) return;
    if (params.progress !== undefined) {
        if (block.getAttribute('data-state') !== 'uploaded') {
            RE.setImageState(block, 'uploading', Math.min(parseInt(params.progress, 10) || 0, 99));
        }
        return;
    }
    // 已上传过的图片不带地址，用之前记下的地址
    var remotePath = params.remotePath || RE.uploadedMap[localPath] || block.getAttribute('data-remote');
    if (remotePath) {
        RE.markUploaded(block, remotePath);
        RE.callAndroid('onImageSuccess', RE.getImageStatus(), localPath);
    } else {
        RE.onUploadFailed(localPath);
    }
};

RE.onUploadFailed = function (url) {
    var block = RE.findImageBlock(url);
    if (!block) return;
    RE.setImageState(block, 'failed', 0);
    RE.callAndroid('onImageFailed', RE.getImageStatus(), url);
};

/* ---------------- 事件 ---------------- */

/**
 * onBlur 告诉安卓端焦点现在所在的字段，AtThemeEditor 据此切换工具栏
 */
RE.onFieldFocus = function (field) {
    var desc = 'id=' + field.id;
    RE.callAndroid('onFocus', desc);
    RE.callAndroid('onBlur', desc);
    RE.callAndroid('showKeyboard', desc);
};

RE.title.addEventListener('focus', function () {
    RE.onFieldFocus(RE.title);
});

RE.editor.addEventListener('focus', function () {
    RE.onFieldFocus(RE.editor);
});

// 标题只要一行，回车跳到正文
RE.title.addEventListener('keydown', function (event) {
    if (event.keyCode === 13) {
        event.preventDefault();
        RE.focusContent(true);
    }
});

RE.editor.addEventListener('keydown', function (event) {
    if (event.target.className === 'image-caption-input') return;
    if (event.keyCode === 13) {
        RE.callAndroid('onEnterAction');
    } else if (event.keyCode === 8) {
        // 删除完成后再统计，删掉的可能是图片
        setTimeout(function () {
            RE.callAndroid('onBackSpace', RE.getImageStatus());
        }, 0);
    }
});

RE.editor.addEventListener('input', function (event) {
    if (event.target.className === 'image-caption-input') return;
    RE.callAndroid('onInput');
});

RE.editor.addEventListener('paste', function (event) {
    var text = event.clipboardData ? event.clipboardData.getData('text/plain') : '';
    RE.callAndroid('onPaste', text);
});

RE.editor.addEventListener('focusin', function (event) {
    if (event.target.className === 'image-caption-input') {
        RE.callAndroid('onFocus', 'class=image-caption-input');
    }
});

RE.editor.addEventListener('focusout', function (event) {
    if (event.target.className === 'image-caption-input') {
        RE.callAndroid('onBlur', 'class=image-caption-input');
    }
});

RE.editor.addEventListener('click', function (event) {
    var target = event.target;
    var block = target.closest ? target.closest('.re-image') : null;
    if (block) {
        if (target.className === 'image-caption-input') return;
        if (block.getAttribute('data-state') === 'failed' && target.className === 're-mask') {
            RE.callAndroid('onTapTryAgain', block.getAttribute('data-local'));
        } else {
            RE.callAndroid('onTapImage', RE.getImageInfo(block));
        }
        return;
    }
    var link = target.closest ? target.closest('a') : null;
    if (link) {
        RE.callAndroid('onTapLink', encodeURIComponent(link.getAttribute('href') || ''));
        return;
    }
    RE.callAndroid('onTap');
});

document.addEventListener('selectionchange', function () {
    var selection = window.getSelection();
    if (selection.rangeCount === 0 || !RE.editor.contains(selection.getRangeAt(0).startContainer)) return;
    RE.backupRange();
    RE.callAndroid('onSelectionChanged', selection.toString());
    RE.reportState();
});

document.addEventListener('DOMContentLoaded', function () {
    RE.callAndroid('init');
    RE.callAndroid('onDomLoaded', '');
});
