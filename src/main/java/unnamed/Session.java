package unnamed;

/**
 * One session kept by SessionManager: its parsed id and the last lifecycle step it went through.
 */
public class Session {
    private long id;
    private String state = "created";

    /**
     * 设置ID
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * 获取ID
     */
    public long getId() {
        return id;
    }

    /**
     * 获取状态
     */
    public String getState() {
        return state;
    }

    /**
     * 恢复
     */
    public void resume() {
        state = "resumed";
    }

    /**
     * 暂停
     */
    public void suspend() {
        state = "suspended";
    }

    /**
     * 关闭
     */
    public void close() {
        state = "closed";
    }

    /**
     * 停止
     */
    public void stop() {
        state = "stopped";
    }

    /**
     * 重新启动
     */
    public void restart() {
        state = "restarted";
    }

    /**
     * 启用
     */
    public void enable() {
        state = "enabled";
    }

    /**
     * ping
     */
    public void ping() {
        state = "pinged";
    }

    /**
     * 清理
     */
    public void clear() {
        state = "cleared";
    }

    /**
     * 重新加载
     */
    public void reload() {
        state = "reloaded";
    }

    /**
     * 验证
     */
    public void validate() {
        state = "validated";
    }

    /**
     * 释放
     */
    public void dispose() {
        state = "disposed";
    }

    /**
     * 过期
     */
    public void expire() {
        state = "expired";
    }

    /**
     * 触摸
     */
    public void touch() {
        state = "touched";
    }

    /**
     * 刷新
     */
    public void refresh() {
        state = "refreshed";
    }

    /**
     * 提交
     */
    public void commit() {
        state = "committed";
    }

    /**
     * 终止
     */
    public void abort() {
        state = "aborted";
    }

    /**
     * 释放
     */
    public void release() {
        state = "released";
    }
}
