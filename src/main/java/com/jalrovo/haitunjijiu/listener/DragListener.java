package com.jalrovo.haitunjijiu.listener;

/**删除文件事件监听
 *
 */

public interface DragListener {
    //drag事件状态监听
    void dragState(boolean isStart);
    //文件删除状体监听
    void deleteState(boolean isDelete);
}
